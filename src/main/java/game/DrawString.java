/*
 * Loads the font and digit sprite sheets and holds per-glyph width tables for them; the
 * constructor must run before the image arrays are used, and any load failure is swallowed,
 * leaving the arrays partly or wholly unfilled.
 */
package game;

import javax.microedition.lcdui.Image;

public class DrawString
{ 
	public Image[] imgFont;
	public Image[] imgNumber;
	
	/**
	 * Digit order here puts 0 last, unlike num1 and num2, so a digit's index differs between the
	 * strings; e.g. '0' is at 9 here and 0 there.
	 */
	private String num0 = "1234567890";
	
	private String num1 = "0123456789";
    
    private String num2 = "0123456789";
    
    /**
     * Three rows of ten widths each; every digit in a row has the same width (15, 14, 15).
     */
    private byte[][] numW = 
    { 
            { 15, 15, 15, 15, 15, 15, 15, 15, 15, 15},
            { 14, 14, 14, 14, 14, 14, 14, 14, 14, 14},
            { 15, 15, 15, 15, 15, 15, 15, 15, 15, 15}
    };
    
    private byte[][] numW1 = 
    {
            { 16, 16, 16, 16, 16, 16, 16, 16, 16, 16}
    };
    
    public final byte[] numberSize = new byte[]{15, 19, 14, 19,12, 17};
    
    public final byte[] numberSize1 = new byte[]{16, 26};
    
    public final byte[] numberSize2 = new byte[]{16, 26};
	
	public DrawString()
	{
		try
		{
			
			// Each array is created just before its images load, so a failure while loading fonts
			// leaves imgNumber null.
			imgFont= new Image[2];
			imgFont[0] = Image.createImage("/res/drawstring/font0.png");
			imgFont[1] = Image.createImage("/res/drawstring/font1.png");
			imgNumber= new Image[3];
			imgNumber[0] = Image.createImage("/res/drawstring/number0.png");
			imgNumber[1] = Image.createImage("/res/drawstring/number1.png");
			imgNumber[2] = Image.createImage("/res/drawstring/number2.png");
			
		}
		catch(Exception e){}
	}
	
	// glyph widths, one row per font image
	public final static byte[][] fontWidth = 
	{ 
    {3,7,10,8,13,11,4,5,5,7
          ,9,4,6,3,5,9
          ,6,8,9,9,8,8,8,9,8,3
          ,4,8,9,8,8,15
          ,11,10,10,10,9,8,11,10,3
          ,8,11,8,11,10,12,8,11,11,9
          ,10,10,10,15,10,11,10,5,5,5,8,10,4
          ,9,9,9,8,8,6,9,9,4,5,8,3,12,8,10,9,9
          ,6,8,6,9,8,12
          ,9,9,8,6,3,6,9
                ,0,0
       },
    {  
    	 4,4,10,10,16,13,5,6,7,9
                ,11,5,7,6,5,10
               ,7,10,9,11,10,10,10,10,10,4
               ,4,11,11,11,11,18
               ,14,13,14,13,12,11,15,13,6
               ,10,13,11,14,13,15,12,16,12,12,13
               ,13,13,18,12,12,13,5,5,5,9,10,5
               ,11,11,11,11,11,9,12,10,4,7,10,4,15,10,12,11,11
               ,8,10,8,10,11	
               ,15,10,11,11,3,10,3,3,3,3
    }};
    
    public final byte[] size = {20,20,19,19};
    
}
