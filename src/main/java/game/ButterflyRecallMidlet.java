/*
 * MIDlet entry point: the constructor records the instance, and startApp hands it to the shared
 * canvas and makes that canvas current.
 */
package game;

import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ButterflyRecallMidlet extends MIDlet 
{
	public static DisplayableCanvas canvas;
	Display dis;
	
	Random rand = new Random();
	static ButterflyRecallMidlet instance;
	
	public ButterflyRecallMidlet()
	{
		instance = this;
	}
	
	public void startApp()
	{
		// The canvas is built only once, and later starts reuse the static canvas.
		if(canvas==null)
		{
			canvas = new DisplayableCanvas(instance);    
		}
		
		dis = Display.getDisplay(instance);
		dis.setCurrent(canvas);
	}

	public void destroyApp(boolean unconditional)
	{
		  
	}

	public void exit()
	{
		destroyApp(true);
        notifyDestroyed();
	}
	
	protected void pauseApp()
	{  
		
	}
}
