/*
 * A rectangular touch target that counts a tap only when the pointer both goes down and comes up
 * inside it, drawn from one or two images or from none. isPressed sets the pressed state,
 * isReleased checks it and then clears it, and paint shows the second image while that state is 1.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Button
{
	int x;
	int y;
	int width;
	int height;
	
	/**
	 * 0 normal, 1 pressed or highlighted.
	 */
	int buttonState;
	
	String name;
	int nameX;
	int nameY;
	int touchY;
	
	boolean movable;
	byte collisionType;
	
	Image image0;
	/**
	 * Null for butterfly cards, and then image0 serves both states.
	 */
	Image image1;
	
	public Button(int x, int y, String image0, String image1)
	{
		this.x = x;
		this.y = y;
		try
		{
			this.image0 = Image.createImage(image0);
			if(image1 != null)
				this.image1 = Image.createImage(image1);
			// Width and height come from the first image only. If loading throws, both stay 0 and
			// contains matches no point.
			width = this.image0.getWidth();
			height = this.image0.getHeight();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * An area with no pictures; the last two values are not used.
	 */
	public Button(int x, int y, int width, int height, int image0, int image1)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public void setXY(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
	
	public void setMovable(boolean movable)
	{
		this.movable = movable;
	}
	
	public void setCollisionType(byte collisionType)
	{
		this.collisionType = collisionType;
	}
	
	public boolean isPressed(int x, int y)
	{
		if(contains(x, y))
		{
			buttonState = 1;
			return true;
		}
		return false;
	}
	
	public boolean isReleased(int x, int y)
	{
		// The state is cleared even on a miss. A press released outside never counts, and the next
		// tap must start with a new press.
		boolean result = buttonState == 1 && contains(x, y);
		buttonState = 0;
		return result;
	}
	
	private boolean contains(int x, int y)
	{
		return x >= this.x && x < this.x + width && y >= this.y && y < this.y + height;
	}
	
	public void paint(Graphics g)
	{
		paint(g, x, y);
	}
	
	public void paint(Graphics g, int x, int y)
	{
		Image image = (buttonState == 1 && image1 != null) ? image1 : image0;
		g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
