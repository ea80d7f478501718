/*
 * Keeps a mute flag behind isMute and setMute, and a public map from names to sound clips that
 * callers can read or fill directly.
 */
package audio;

import java.util.ArrayList;
import java.util.HashMap;

import javax.sound.sampled.Clip;

public class AudioManagerMusic {

	private boolean mute;

	public HashMap<String, Clip> audioClips;
	
	public void init() throws Exception {

	}

	public void playResource(String resource) {

	}

	public boolean isMute() {
		return mute;
	}

	public void setMute(boolean mute) {
		this.mute = mute;

	}

	/**
	 * Each call builds and returns a new list, so callers may change it without touching this
	 * object's state.
	 */
	public ArrayList<String> getClipList() {
		ArrayList<String> output = new ArrayList<String>();

		return output;
	}

}
