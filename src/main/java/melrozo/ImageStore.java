/*
 * Loads the plant sprite sheet and a tab-separated table of named regions, trying the classpath
 * first and then files under the working directory. It cuts each region out of the sheet into the
 * static images map, keyed by name. init must run before any code looks up images by name.
 */
package melrozo;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.imageio.ImageIO;

public class ImageStore {

	public static HashMap<String,BufferedImage> images = new HashMap<String,BufferedImage>();
	
	public static void init(){
		try{
			BufferedImage img = null;
			BufferedReader in = null;
			
			try {
				img = ImageIO.read("".getClass().getResourceAsStream("/images/plantgraphics.png"));
				in = new BufferedReader(new InputStreamReader("".getClass().getResourceAsStream("/images/locs.txt")));
			} catch (Exception e) {
				System.out.println("failure loading");
				e.printStackTrace();
				// Reached on any failure of the classpath attempt, including a missing resource.
				img = ImageIO.read(new File("images/plantgraphics.png"));
				in = new BufferedReader(new FileReader("images/locs.txt"));
			}
			
			while(in.ready()){
				String[] line = in.readLine().split("\t");
				// Rows with fewer than five tab-separated fields are skipped.
				if(line.length < 5)
					continue;
				
				String newImageName = line[0];
				// Coordinates are parsed as doubles and truncated, so "20.0" and "20.7" both give
				// 20.
				int x = (int) Double.parseDouble(line[1]);
				int y = (int) Double.parseDouble(line[2]);
				
				int width = (int) Double.parseDouble(line[3]);
				int height = (int) Double.parseDouble(line[4]);
				
				BufferedImage newImg = img.getSubimage(x, y, width, height);
				images.put(newImageName, newImg);
			}
			
			in.close();
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		System.out.println(images);
	}
}
