/*
 * Builds the game window with the plant scene in the center and the scrollable selection list on
 * the east side. It creates the plant model, then the scene panel, then starts the animator and
 * loads images.
 */
package testgame;

import melrozo.ImageStore;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class MiniGame extends JFrame{

	
	public static void main(String[] args){
		
		new MiniGame();
	}
	public MiniGame(){
		
		this.setSize(1400,1000);
		
		this.setLayout(new BorderLayout());
		
		Shrubbery.initTestPlant();
		GamePanel gamePanel = new GamePanel();
		
		TwistedAnimator2 animator = new TwistedAnimator2();
		animator.start();
		
		// Must come before the SelectionPanel, whose rows build their icons from the loaded
		// images.
		ImageStore.init();
		
		
		SelectionPanel sp = new SelectionPanel();
		
		this.add(gamePanel,BorderLayout.CENTER);
		
		JScrollPane jsp = new JScrollPane(sp);
		this.add(jsp,BorderLayout.EAST);
		
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		this.setVisible(true);
	}
	

}
