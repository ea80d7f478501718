package testgame;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/** Runs the game for the program's life: each tick blows the wind, grows the plants and repaints the game panel. */
public class TwistedAnimator2 extends Thread{

	/** About 25 ticks a second. */
	public static long tickMillis = 40;

	public TwistedAnimator2(){
		setDaemon(true);
	}

	public void run(){
		final long start = System.currentTimeMillis();
		// On the event thread, where BudSelection.replaceNode adds joints to the lists grow walks.
		Runnable tick = new Runnable(){
			public void run(){
				Wind.windMethod(System.currentTimeMillis() - start);
				Shrubbery.grow();
				GamePanel.openReference.repaint();
			}
		};
		while(true){
			try {
				SwingUtilities.invokeAndWait(tick);
				Thread.sleep(tickMillis);
			} catch (InterruptedException e) {
				return;
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}
}
