/*
 * Thread subclass that only keeps a fixed reference to its canvas.
 */
package game;

class CanvasThread extends Thread
{
	private final DisplayableCanvas canvas;
	
	CanvasThread(DisplayableCanvas canvas)
	{
		this.canvas = canvas;
	}
}
