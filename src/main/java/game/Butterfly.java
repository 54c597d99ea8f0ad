/*
 * Holds one butterfly's card button, name, position, type, index and state, all set once by either
 * constructor; the longer constructor also stores a color.
 */
package game;

import java.util.Random;

public class Butterfly
{
	/**
	 * Each butterfly has its own Random, which nothing reads.
	 */
	Random rand = new Random();
	
	int x;
	int y;
	int index;
	int state;
	int type;
	
	Button buttonCard;
	String name;
	/**
	 * Stays null when the seven-argument constructor is used.
	 */
	String color = null;
	
	public Butterfly(Button buttonCard, String name,int posX, int posY, int type, int index, int state)
	{
		this.buttonCard = buttonCard;
		this.name = name;
		this.x = posX;
		this.y = posY;
		this.type = type;
		this.state = state;
		this.index = index;
	}
	
	public Butterfly(Button buttonCard, String name,int posX, int posY, int type, int index, int state, String color)
	{
		this.buttonCard = buttonCard;
		this.name = name;
		this.x = posX;
		this.y = posY;
		this.type = type;
		this.state = state;
		this.index = index;
		
		this.color = color;
	}
}
