/*
 * Runs a butterfly-picking game on a fixed 240 by 320 canvas. A worker thread ticks at most every
 * 35 ms: it reads the latched key through input(), advances the timer, animation and level logic
 * for the current GAME_MODE and PLAY_MODE, and then repaints. resetMode(TOUCH_TO_CONTINUE) builds
 * each round in a fixed order: resetLevel() sizes the per-slot arrays and rolls the questions,
 * getIndexofAnswerFrom36ButterflyAndXYAndGetExtraWrongButterfly() places answers and decoys and
 * lays them out, and setRandomTransform() turns their sprites. Key and touch handlers either set
 * KEY or act on the visible buttons, and pressedAction() judges the butterfly under cardIndex
 * against the answer expected next. The fourteen level numbers form three stages of five, five and
 * four objectives, and a wrong pick or a full time bar returns play to the first objective of the
 * stage.
 */
package game;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class DisplayableCanvas  extends Canvas implements Runnable{

public ButterflyRecallMidlet midlet;
/**
 * Touch buttons, one per displayed slot and parallel to allDisplayableButterflyXY. The swaps on
 * levels 11 to 14 exchange entries here together with the slot data, so each button stays with its
 * butterfly.
 */
Butterfly[] buttonbutterfly;
Butterfly buttonbutterflytemp1;
/**
 * Per-slot data: index (0..35 into allButterfly), type 1 for an answer and 2 for a decoy, state 1
 * while the slot holds an answer, and the x and y set by setXY(). It is rebuilt every round.
 */
Butterfly[] allDisplayableButterflyXY;
/**
 * All sprites, indexed [color + size*12][wing frame]. initGame() loads
 * /res/bfly/<size>/<color>/<frame>.png, so Red (3) at Largest (2) is row 27, with frames 0, 1 and
 * 2.
 */
Sprite allButterfly[][] = new Sprite[36][3];
/**
 * Per-slot animation state: wing frame 0..2, speed class 0..3 and direction, all driven by the
 * ping-pong loop in run().
 */
int frameNo[];
int animType[];
boolean FrameUP[];

/**
 * Color names in folder order. Color number c is shown as typeofColorNames[c], so 0 to 5 are the
 * plain colors and 6 to 11 the two-tone ones.
 */
String[] typeofColorNames = {
		"Blue","Green","Orange", "Red","Violet","Yellow","Blue Yellow","Red Blue",
		"White Green","Violet Blue","White Orange","Yellow Green"
};


/**
 * Size names by size number. Size 0 is the Smallest folder and size 2 the Largest.
 */
String[] typeofSizeNames = {
		"Smallest","Medium","Largest"
};

/**
 * The text of each question, wrapped into lines by stringConcadination() and drawn on the intro
 * screen.
 */
String splitedQuestions[][];
/**
 * [question][0] is the color and [1] the size. Both are held as number strings until the placement
 * method replaces them with display names.
 */
String questions[][];
/**
 * The sprite index of each answer, in the order the answers must be picked.
 */
int RightButterflyIndex[];
/**
 * The number of answers already found. RightButterflyIndex[checkingOrder] is the index the next
 * pick must hit.
 */
int checkingOrder=0;
int timebarCounter=0;
/**
 * The slot of each answer, recorded on some levels. Level 5 reads it to name the butterflies two
 * slots away.
 */
int tempIndex[];
/**
 * The width in pixels of the red time bar shown. The round is lost once it reaches the red image's
 * width.
 */
int timebarClip;
int completedIndex=0;
/**
 * Set to 40 by a right pick and lowered once per tick. While it is above 30 the picked butterfly
 * is hidden, and the level only advances once it drops below 25.
 */
int rightCounter;
boolean isRight=false;
/**
 * Static, so a single DrawString is created and shared with the MainMenu for every canvas.
 */
static DrawString ds;
MainMenu menu;

Thread t1;
Player player1;
Player player2;
Player player3;

long duration;


/**
 * Values for GAME_MODE. resetMode() also accepts GAME_PLAY, which only sets the mode.
 */
final byte MENU		         		= 0;
final byte GAME_PLAY	 			= 1;

final byte LEVEL_COMPLETE 			= 3;
final byte GAME_OVER 				= 4;
final byte TOUCH_TO_CONTINUE 		= 5;

/**
 * Values for PLAY_MODE, which is the sub-screen shown while GAME_MODE is GAME_PLAY.
 */
final byte INITIAL_MESSAGE 			= 0;
final byte PLAY_MOVES 				= 1;
final byte CHECK_RESULT 			= 2;
final byte SHOW_RESULT 				= 3;
int GAME_MODE;

int PLAY_MODE;

int GAME_WIDTH;
int GAME_HEIGHT;

/**
 * The PLAY_MODE recorded when play leaves for the menu.
 */
int LASTPLAY_MODE;
/**
 * The key latched by keyPressed() or the pointer handlers and consumed by input() on a later tick;
 * 0 means no key. The local soft-key codes 6 and 7 differ from the Canvas number-key constants.
 */
int KEY = 0;
int KEY_LEFT_SOFT = 6;
int KEY_RIGHT_SOFT = 7;

/**
 * Ticks since the last reset. It paces animation, time-bar growth and swaps, and it delays the
 * result and game-over screens before they accept input.
 */
int counter;
int WIDTH;
int HEIGHT;

/**
 * noOfQuestions answers plus noofExtraQuestions decoys make up the board. resetTime() sets both
 * for each level.
 */
int noOfQuestions;
int questionType;
int noOfContents;
int noofExtraQuestions;

int popUpCounter;
int timeBarLength;
int timingCounter;

/**
 * Objective number 1..14. paintGamePlay() shows it as a stage (1 to 3) and an objective (1 to 5).
 */
int level=1;
int playerScore;
/**
 * The seconds shown on the intro screen. The bar itself runs on ticks, not on this value.
 */
int time;
Random rand;
Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
Image imgGameBg;
Image imgBlueBar;
Image imgRedBar;
Button buttonPlay,buttonPlayAgain,buttonHome,buttonTryagain,buttonMenu;

Image imgTimesup;
Image imgWrong;
Image  imgCongratulation;
Image  imgMouseOver;
	
public boolean isSinglePlayer;
public boolean isSingleHandSet;
/**
 * One flag per question, cleared at the start of every round.
 */
public boolean[] isselected;

	public  int[] randLevel = new int[20];
	
	/**
	 * The slot under the cursor. Keys move it, a touch sets it, and pressedAction() judges the
	 * butterfly in it.
	 */
	public int cardIndex = 0;
	
public boolean orientationSet = true;
	/**
	 * Focus on the result screen: 1 for Try again and 0 for the banner. Keys 2 and 8 toggle it.
	 */
	int AdIndex=0;
	/**
	 * Element 1 is read as the banner's link.
	 */
	Vector Ad;
	Button buttonAd;
	String[] urls={"http://store.ovi.mobi/content/250717","http://store.ovi.mobi/content/260452","http://store.ovi.mobi/content/252616"};
	/**
	 * When set, the banner link comes from urls[adIndex] instead of from Ad.
	 */
	boolean showNextwaveBannerAds;
	byte adIndex;

	public static final short[] tanValue = {0, 18, 36, 54, 72, 90, 108, 126, 144, 162, 181, 199, 218, 236, 255, 274,
			294, 313, 333, 353, 373, 393, 414, 435, 456, 477, 499, 522, 544, 568, 591, 615, 640, 665, 691, 717, 744,
			772, 800, 829, 859, 890, 922, 955, 989, 1024};

	int checkIndex = -1;



	/**
	 * Fixes the play area at 240 by 320, creates the shared DrawString and the menu once, rewinds
	 * the splash, and starts the game thread. rand is created only after the thread has started.
	 */
	public  DisplayableCanvas(ButterflyRecallMidlet midlet){
		
		setFullScreenMode(true);
		
		this.midlet = midlet;
		WIDTH  = 240;
		HEIGHT = 320;
		GAME_WIDTH = WIDTH;
		GAME_HEIGHT = HEIGHT;		
		if(menu == null)
		{
			if(ds == null)
				ds = new DrawString();
			
			menu = new MainMenu(this, ds);
			}
		
		menu.resetSplash();
		
		startThread();
		
		rand = new Random();
		
		}

/**
 * Repositions the banner on a short-lived thread. run() calls this every 500 ticks, which is at
 * least 17.5 s apart at the 35 ms pace.
 */
public void refreshTheBannerAd(){
		Thread NextWaveAds=new Thread(){
		public void run(){
			
			try {
				resetAdSetXY();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	NextWaveAds.start();
	}
	
	/**
	 * Centers the banner at the top on the main menu, options, help, about and level-complete
	 * screens; other screens leave it where it was. The shift binds after the subtraction, so a
	 * 200-pixel banner lands at x (240-200)>>1 = 20.
	 */
	public void resetAdSetXY(){
			if(buttonAd!=null){
			if(menu.MENU_MODE==menu.MAIN_MENU){
					buttonAd.setXY(GAME_WIDTH-buttonAd.width >> 1, 1);
				}
				else if(GAME_MODE==LEVEL_COMPLETE || menu.MENU_MODE == menu.OPTIONS || menu.MENU_MODE == menu.HELP || menu.MENU_MODE == menu.ABOUT){
					buttonAd.setXY(GAME_WIDTH-buttonAd.width >> 1, 1);
				}
		}
	}
	
	/**
	 * Reports whether the banner took the touch. It returns false when there is no banner.
	 */
	public boolean addBannerPressed(int x,int y){
		if(buttonAd!=null){
		return buttonAd.isPressed(x, y);
		}
		else return false;
	}
	
	/**
	 * Opens the banner link when the release lands on the banner, and reports whether the release
	 * was used.
	 */
	public boolean addBannerReleased(int x,int y){
		if(buttonAd!=null){
			boolean isPressedBanner=buttonAd.isReleased(x, y);
			if(isPressedBanner){
				onClickBannerAd();
			}
			return isPressedBanner;
		}
		else return false;
	}
	
	/**
	 * Takes the link from Ad's second element, or from urls[adIndex] when showNextwaveBannerAds is
	 * set, and passes any non-empty link to platformRequest. A missing Ad or element leaves the
	 * link null, so nothing opens. platformRequest's boolean says whether the MIDlet has to exit
	 * before the request can be served; here it is only logged.
	 */
	public void onClickBannerAd(){
		
		try{
			String urlLink=null;
				try {
					urlLink=(String) Ad.elementAt(1);
				} catch (Exception e) {

				 }
			if(showNextwaveBannerAds){
				
					urlLink=urls[adIndex];
			}
			
			if(null!=urlLink&&!(urlLink.equals(""))){
				boolean midletClosed = ButterflyRecallMidlet.instance.platformRequest(urlLink);
				
				System.out.println("platformRequest - the midlet should be close? "+ midletClosed);

				}
			}
			catch (Exception e) {
			}
	}
		
	/**
	 * When sound is on, plays sound 1 (the wrong-pick clip); other numbers do nothing. The player
	 * is created on first use and reused afterwards, and it is restarted only when it is not
	 * already playing. Media exceptions are swallowed.
	 */
	public void playSound(int sound_Ref){
		
		if(menu.onoffs){
		try{
			switch(sound_Ref){

			case 1:

				if(player2 ==null)
				{

					player2 = Manager.createPlayer(getClass().getResourceAsStream("/res/sounds/wrong.wav"), "audio/x-wav");
					if(player2.getState()!=Player.STARTED)	player2.start();

				}						
				else{
					if(player2.getState()!=Player.STARTED)
					{
						player2.realize();
						player2.prefetch();
						player2.start();
					}
				}

				break;

			}
		}catch (Exception e) {
		}

		}
	}


	/**
	 * Stops and releases player 1, 2 or 3 (sound_Ref 0, 1 or 2), but only while that player is
	 * playing. Nulling the field makes the next playSound() build a fresh player; a player that
	 * has already ended is kept.
	 */
	public void stopSound(int sound_Ref)
	{
		try
		{
			

			switch(sound_Ref)
			{
			case 0:
				if(player1!=null){
				if(player1.getState()==Player.STARTED){
					player1.stop();player1.deallocate();player1=null;System.gc();
				}
				}
				break;
			case 1:
				if(player2!=null){
				if(player2.getState()==Player.STARTED){
					player2.stop(); player2.deallocate();player2=null;System.gc();
				}
				}
				break;
			case 2:
				if(player3!=null){
				if(player3.getState()==Player.STARTED){
					player3.stop();player3.deallocate();player3=null;System.gc();
				}
				}
				break;
			}
		}
		catch (Exception e) {
		}
		}
	
	
public void continueGame()
{

}


	/**
	 * Vibrates for 100 ms through midlet.dis when vibration is on in the menu settings.
	 */
	public void playVibrate(){

		if(menu.onoffv){
		try {
			midlet.dis.vibrate(100);
		} 
		catch (Exception exception){}

	}
	}
	
	
	
	
/**
 * Resets score and timers, loads the 108 sprites (12 colors, 3 sizes, 3 wing frames) and starts
 * the first round through TOUCH_TO_CONTINUE. If an image fails to load, the rows after it stay
 * unloaded, but the round is still built.
 */
public void initGame() 
{

	try
	{
		timebarCounter=0;
		playerScore = 0;
		popUpCounter = 0;
		timingCounter = 0;
		
	
		for(int i=0;i<12;i++){
			for(int j=0;j<3;j++){
				
				// Row i holds the Smallest sprites, i+12 the Medium and i+24 the Largest, which
				// matches the color + size*12 index used everywhere else.
				allButterfly[i][j]=new Sprite(Image.createImage("/res/bfly/0/"+i+"/"+j+".png"));
				allButterfly[i+12][j]=new Sprite(Image.createImage("/res/bfly/1/"+i+"/"+j+".png"));
				allButterfly[i+24][j]=new Sprite(Image.createImage("/res/bfly/2/"+i+"/"+j+".png"));
				
			}
			
		}
		
	}
	catch (IOException e) {
		e.printStackTrace();
	}
	resetMode(TOUCH_TO_CONTINUE);
	}


/**
 * run() loops only while t1 refers to its own thread, so assigning a new thread to t1 ends the old
 * loop.
 */
public void startThread(){
		t1 = new Thread(this);
		t1.start();
}

/**
 * Sets, for each objective, how many butterflies must be found, how many decoys join them, and the
 * seconds shown. Most levels fill six slots. Level 12 has one answer and three decoys (four
 * slots), and level 13 shows only its three answers. Any other level value keeps the previous
 * settings.
 */
public void resetTime(int levelNo){
		
		switch(levelNo){
		
		case 1:
			noOfQuestions=1;
			noofExtraQuestions=6-noOfQuestions;
			time=5;timeBarLength=time; 
		break;
		case 2:
			noOfQuestions=2;
			noofExtraQuestions=6-noOfQuestions;
			time=7;timeBarLength=time; 
		break;
		case 3:
			noOfQuestions=2;
			noofExtraQuestions=6-noOfQuestions;
			time=7;timeBarLength=time; 
		break;
		case 4:
			noOfQuestions=1;
			noofExtraQuestions=6-noOfQuestions;
			time=7;timeBarLength=time; 
		break;
		case 5:
			noOfQuestions=1;noOfContents=noOfQuestions;
			noofExtraQuestions=6-noOfQuestions;
			time=5;timeBarLength=time; 
		break;
		case 6:
			noOfQuestions=3;
			noofExtraQuestions=6-noOfQuestions;
			time=10; timeBarLength=time; 
		break;
		case 7:
			questionType=Math.abs(rand.nextInt())%2;
			noOfQuestions=2;
			noofExtraQuestions=6-noOfQuestions;
			time=7; timeBarLength=time;
		break;
		case 8:
			noOfQuestions=1;
			noofExtraQuestions=6-noOfQuestions;
			time=7;timeBarLength=time; 
		break;
		case 9:
			noOfQuestions=3;
			noofExtraQuestions=6-noOfQuestions;
			time=10;timeBarLength=time; 
		break;
		case 10:
			noOfQuestions=3;
			noofExtraQuestions=6-noOfQuestions;
			time=10;timeBarLength=time; 
		break;
		case 11:
			noOfQuestions=1;
			noofExtraQuestions=6-noOfQuestions;
			time=10;timeBarLength=time; 
		break;
		case 12:
			noOfQuestions=1;
			noofExtraQuestions=4-noOfQuestions;
			time=4;timeBarLength=time; 
		break;
		case 13:
			noOfQuestions=3;
			noofExtraQuestions=0;
			time=7;timeBarLength=time; 
		break;
		case 14:
			noOfQuestions=3;
			noofExtraQuestions=6-noOfQuestions;
			time=10;timeBarLength=time; 
		break;
		}
		// The time bar starts empty every round.
		timebarClip=0;
		}
	
/**
 * Starts a round for the current level. It clears progress, sizes every per-slot array to
 * noOfQuestions + noofExtraQuestions (six on most levels), and rolls each question as a color
 * 0..11 and a size 0..2, stored as strings. Each level has its own rules for keeping the answers
 * distinguishable.
 */
public void resetLevel(){
		
	checkingOrder=0;
	timebarCounter=0;
	cardIndex=0;
	rightCounter=0;
	resetTime(level);
	System.out.println("ResetLevelResetLevelResetLevel");
	questions=null;
	questions=new String[noOfQuestions][2];
	RightButterflyIndex=new int[noOfQuestions];
	allDisplayableButterflyXY =new Butterfly[noOfQuestions+noofExtraQuestions];
	buttonbutterfly=new Butterfly[noOfQuestions+noofExtraQuestions];
	frameNo=new int[noOfQuestions+noofExtraQuestions];
	animType=new int[noOfQuestions+noofExtraQuestions];	
	FrameUP=new boolean[noOfQuestions+noofExtraQuestions];	
	tempIndex=new int[noOfQuestions];
	
	
	isselected = new boolean[noOfQuestions];
	for(int j=0;j<isselected.length;j++){
	
		isselected[j]=false;
		
	}
	
	// Levels 1, 5 and 8 roll any color; levels 2 and 4 only plain colors 0..5; level 3 only
	// two-tone colors 6..11. On these levels a color is re-rolled while it repeats an earlier
	// question's color. Levels 6, 11, 12 and 13 reject a repeated color-and-size pair. Level 7
	// pins the sizes to Smallest then Largest, level 9 re-rolls while a size repeats, and levels
	// 10 and 14 use Largest, Medium and Smallest in that order.
	switch(level){
	
	case 1: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%12;
			int randSizeName=Math.abs(rand.nextInt())%3; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			for(int j=0;j<questions.length;j++){
				if(i!=j){
					while(questions[i][0].equals(questions[j][0])){
						randColorName=Math.abs(rand.nextInt())%12;
						questions[i][0]=null;
						questions[i][0]=""+randColorName;
						j=0;
					}
				}
			}
			
			System.out.println("questions[i][0]L:1:"+questions[i][0]);
			System.out.println("questions[i][1]L:1:"+questions[i][1]);
		}
	break;

	case 2: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%6;
			int randSizeName=Math.abs(rand.nextInt())%3; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			for(int j=0;j<questions.length;j++){
				if(i!=j){
					while(questions[i][0].equals(questions[j][0])){
						randColorName=Math.abs(rand.nextInt())%6;
						questions[i][0]=null;
						questions[i][0]=""+randColorName;
						j=0;
					}
				}
			}
		}
	break;

	case 3: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			// Adding 6 lands in the two-tone half: a roll of 2 gives color 8, White Green.
			int randColorName=Math.abs(rand.nextInt())%6+6;
			int randSizeName=Math.abs(rand.nextInt())%3; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			for(int j=0;j<questions.length;j++){
				if(i!=j){
					while(questions[i][0].equals(questions[j][0])){
						randColorName=Math.abs(rand.nextInt())%6+6;
						questions[i][0]=null;
						questions[i][0]=""+randColorName;
						j=0;
					}
				}
			}
		}
	break;

	case 4: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%6;
			int randSizeName=Math.abs(rand.nextInt())%3; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			for(int j=0;j<questions.length;j++){
				if(i!=j){
					while(questions[i][0].equals(questions[j][0])){
						randColorName=Math.abs(rand.nextInt())%6;
						questions[i][0]=null;
						questions[i][0]=""+randColorName;
						j=0;
					}
				}
			}
		}
	break;

	case 5: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%12;
			int randSizeName=Math.abs(rand.nextInt())%3; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			for(int j=0;j<questions.length;j++){
				if(i!=j){
					while(questions[i][0].equals(questions[j][0])){
						randColorName=Math.abs(rand.nextInt())%12;
						questions[i][0]=null;
						questions[i][0]=""+randColorName;
						j=0;
					}
				}
			}
			
			System.out.println("questions[i][0]L:1:"+questions[i][0]);
			System.out.println("questions[i][1]L:1:"+questions[i][1]);
		}
	break;

	case 6: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%12;
			int randSizeName=Math.abs(rand.nextInt())%3; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			for(int j=0;j<questions.length;j++){
				if(i!=j){
					// Only a full repeat of both color and size is rejected, and then both parts
					// are re-rolled.
					while(questions[i][0].equals(questions[j][0]) && questions[i][1].equals(questions[j][1])){
						
						randColorName=Math.abs(rand.nextInt())%12;
						questions[i][0]=null;
						questions[i][0]=""+randColorName;
						
						randSizeName=Math.abs(rand.nextInt())%3; 
						
						questions[i][1]=null;
						questions[i][1]=""+randSizeName;
						
						j=0;
					}
				}
			}
			
			System.out.println("questions[i][0]L:1:"+questions[i][0]);
			System.out.println("questions[i][1]L:1:"+questions[i][1]);
		}
	break;

	case 7: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%12;
			int randSizeName=Math.abs(rand.nextInt())%3; 
			// The first question is always the Smallest and the second the Largest, which the
			// combined sentence in stringConcadination() relies on.
			if(i==0){
				randSizeName=0;
			}
			else if(i==1){
				randSizeName=2;
			}
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			// Type 0 asks for both sizes of one color, so the second question copies the first
			// one's color. Type 1 keeps its own color; because its sizes already differ, its
			// repeat test never fires.
			if(questionType==0){
				questions[i][0]=questions[0][0];
			}
			else if(questionType==1){
				
			for(int j=0;j<questions.length;j++){
				if(i!=j){
					while(questions[i][0].equals(questions[j][0]) && questions[i][1].equals(questions[j][1])){
						randColorName=Math.abs(rand.nextInt())%12;
						questions[i][0]=""+randColorName;
						j=0;
					}
				}
			}
			}
			
			System.out.println("questions[i][0]L:1:"+questions[i][0]);
			System.out.println("questions[i][1]L:1:"+questions[i][1]);
		}
	break;

	case 8: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%12;
			int randSizeName=Math.abs(rand.nextInt())%3; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			for(int j=0;j<questions.length;j++){
				if(i!=j){
					while(questions[i][0].equals(questions[j][0])){
						randColorName=Math.abs(rand.nextInt())%12;
						questions[i][0]=null;
						questions[i][0]=""+randColorName;
						j=0;
					}
				}
			}
			
			System.out.println("questions[i][0]L:1:"+questions[i][0]);
			System.out.println("questions[i][1]L:1:"+questions[i][1]);
		}
	break;

	case 9: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%12;
			int randSizeName=Math.abs(rand.nextInt())%3; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			for(int j=0;j<questions.length;j++){
				if(i!=j){
					// Only sizes are compared, so with three questions and three sizes each size
					// appears exactly once, for example Medium, Largest, Smallest.
					while(questions[i][1].equals(questions[j][1])){
						
						randColorName=Math.abs(rand.nextInt())%12;
						questions[i][0]=null;
						questions[i][0]=""+randColorName;
						
						randSizeName=Math.abs(rand.nextInt())%3; 
						
						questions[i][1]=null;
						questions[i][1]=""+randSizeName;
						
						j=0;
					}
				}
			}
			
			System.out.println("questions[i][0]L:1:"+questions[i][0]);
			System.out.println("questions[i][1]L:1:"+questions[i][1]);
		}
	break;

	case 10: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%12;
			// Sizes run Largest, Medium, Smallest for questions 0, 1 and 2, which is also the
			// order in which they must be picked.
			int randSizeName=2-i; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			System.out.println("questions[i][0]L:1:"+questions[i][0]);
			System.out.println("questions[i][1]L:1:"+questions[i][1]);
		}
	break;

	case 11: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%12;
			int randSizeName=Math.abs(rand.nextInt())%3; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			for(int j=0;j<questions.length;j++){
				if(i!=j){
					while(questions[i][0].equals(questions[j][0]) && questions[i][1].equals(questions[j][1])){
						
						randColorName=Math.abs(rand.nextInt())%12;
						questions[i][0]=null;
						questions[i][0]=""+randColorName;
						
						randSizeName=Math.abs(rand.nextInt())%3; 
						
						questions[i][1]=null;
						questions[i][1]=""+randSizeName;
						
						j=0;
					}
				}
			}
			
			System.out.println("questions[i][0]L:1:"+questions[i][0]);
			System.out.println("questions[i][1]L:1:"+questions[i][1]);
		}
	break;

	case 12: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%12;
			int randSizeName=Math.abs(rand.nextInt())%3; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			for(int j=0;j<questions.length;j++){
				if(i!=j){
					while(questions[i][0].equals(questions[j][0]) && questions[i][1].equals(questions[j][1])){
						
						randColorName=Math.abs(rand.nextInt())%12;
						questions[i][0]=null;
						questions[i][0]=""+randColorName;
						
						randSizeName=Math.abs(rand.nextInt())%3; 
						
						questions[i][1]=null;
						questions[i][1]=""+randSizeName;
						
						j=0;
					}
				}
			}
			
			System.out.println("questions[i][0]L:1:"+questions[i][0]);
			System.out.println("questions[i][1]L:1:"+questions[i][1]);
		}
	break;

	case 13: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%12;
			int randSizeName=Math.abs(rand.nextInt())%3; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			for(int j=0;j<questions.length;j++){
				if(i!=j){
					while(questions[i][0].equals(questions[j][0]) && questions[i][1].equals(questions[j][1])){
						
						randColorName=Math.abs(rand.nextInt())%12;
						questions[i][0]=null;
						questions[i][0]=""+randColorName;
						
						randSizeName=Math.abs(rand.nextInt())%3; 
						
						questions[i][1]=null;
						questions[i][1]=""+randSizeName;
						
						j=0;
					}
				}
			}
			
			System.out.println("questions[i][0]L:1:"+questions[i][0]);
			System.out.println("questions[i][1]L:1:"+questions[i][1]);
		}
	break;

	case 14: 
		
		for(int i=0;i<questions.length;i++){
			questions[i][0]=null;
			questions[i][1]=null;
			
			int randColorName=Math.abs(rand.nextInt())%12;
			int randSizeName=2-i; 
			
			questions[i][0]=""+randColorName;
			questions[i][1]=""+randSizeName;
			
			System.out.println("questions[i][0]L:1:"+questions[i][0]);
			System.out.println("questions[i][1]L:1:"+questions[i][1]);
		}
	break;
	
	}
	
	playerScore = 0;
	popUpCounter = 0;
	timingCounter = 0;
}
	
/**
 * Gives each displayed butterfly one random orientation (a 90 or 270 degree turn, or none) for all
 * three wing frames, so the frames stay aligned while it flaps. The transform is stored on the
 * shared sprite in allButterfly, so it follows the butterfly index rather than the slot.
 */
public void setRandomTransform(){
		
	for(int i=0;i<allDisplayableButterflyXY.length;i++){
				
				switch (Math.abs(rand.nextInt())%3){
				
				case 0:{
					allButterfly[allDisplayableButterflyXY[i].index][0].setTransform(Sprite.TRANS_ROT90);
					allButterfly[allDisplayableButterflyXY[i].index][1].setTransform(Sprite.TRANS_ROT90);
					allButterfly[allDisplayableButterflyXY[i].index][2].setTransform(Sprite.TRANS_ROT90);
					
					}
				break;
				
				case 1:{
					allButterfly[allDisplayableButterflyXY[i].index][0].setTransform(Sprite.TRANS_ROT270);
					allButterfly[allDisplayableButterflyXY[i].index][1].setTransform(Sprite.TRANS_ROT270);
					allButterfly[allDisplayableButterflyXY[i].index][2].setTransform(Sprite.TRANS_ROT270);
					}
				break;
				
				case 2:{
					allButterfly[allDisplayableButterflyXY[i].index][0].setTransform(Sprite.TRANS_NONE);
					allButterfly[allDisplayableButterflyXY[i].index][1].setTransform(Sprite.TRANS_NONE);
					allButterfly[allDisplayableButterflyXY[i].index][2].setTransform(Sprite.TRANS_NONE);
					}
				break;
			}
		}
	}

/**
 * Turns the rolled questions into a board. It finds each answer's sprite index and fills every
 * slot with a fresh Butterfly and random animation state. Answers go to random free slots, decoys
 * chosen by the level's rules fill the rest, and then it builds the buttons, swaps question
 * numbers for names, builds the texts and lays out the slots. Call it exactly once after each
 * resetLevel(): a second call would hit parseInt on a name and end in the catch with the board
 * half built.
 */
public void getIndexofAnswerFrom36ButterflyAndXYAndGetExtraWrongButterfly(){
	
	
	try{
		
		checkingOrder=0;
		int i=0;
		
		for(int j=0; j<questions.length;j++){
			
			for(int k=0;k<allButterfly.length;k++){
				// The scan over 36 simply matches k = color + size*12, so Violet (4) at Largest
				// (2) gives 28.
				if (k==(Integer.parseInt(questions[j][0]) + Integer.parseInt(questions[j][1])* 12)){
					System.out.println("ininini:"+k);
					RightButterflyIndex[i]=k;
					i++;	
			}
			}
		}
		
		for(int j=0;j<allDisplayableButterflyXY.length;j++){
			
			// Every slot starts fresh, so marks from the previous round cannot carry over. Even
			// slots start with their wings flapping down and odd slots up.
			allDisplayableButterflyXY[j]=new Butterfly(null,"",0,0,0,-1,0);
			frameNo[j]=Math.abs(rand.nextInt())%3;
			animType[j]=Math.abs(rand.nextInt())%4;
			if(j%2==0)
			FrameUP[j]=false;
			else  FrameUP[j]=true;
			
		}
		
		// The wrong butterflies are re-rolled until they clash with none already placed
		switch(level){
		
		case 1:
			
			// Each answer goes into a random slot that does not already hold an answer, retrying
			// while the chosen slot is taken.
			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					
					break;
				}
				else continue;
				
				}
			}
			
			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					// A decoy must not share a color with any slot already filled. The +12 and +24
					// terms cover the other two sizes, so for index 5 (Yellow Smallest) the values
					// 17 and 29 are refused as well as 5.
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
					
					for(int m=0; m<allDisplayableButterflyXY.length;m++){
						while((allDisplayableButterflyXY[m].index == randWrongButterflyIndex) || 
								(Math.abs(((allDisplayableButterflyXY[m].index + 12))%36) == randWrongButterflyIndex)||
								(Math.abs(((allDisplayableButterflyXY[m].index + 24))%36) == randWrongButterflyIndex) || 
								(Math.abs(((allDisplayableButterflyXY[m].index - 12))%36) == randWrongButterflyIndex)  ||
								(Math.abs(((allDisplayableButterflyXY[m].index - 24))%36) == randWrongButterflyIndex)  
								){
							randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
							m=0;
							}
						}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong
					allDisplayableButterflyXY[j].state=2;
				}
			}
			
			break;
			
		case 2:
			

			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					
					break;
				}
				else continue;
				
				}
			}
			
			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					// Decoys come from indices 0..17, which are the Smallest of every color plus
					// the Medium of colors 0..5. An index equal to a placed one, or 12 away from
					// it, is refused.
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%18;
					
					for(int m=0; m<allDisplayableButterflyXY.length;m++){
						while((allDisplayableButterflyXY[m].index == randWrongButterflyIndex) || 
								(Math.abs(((allDisplayableButterflyXY[m].index + 12))%36) == randWrongButterflyIndex)||
								(Math.abs(((allDisplayableButterflyXY[m].index - 12))%36) == randWrongButterflyIndex)){
							
							randWrongButterflyIndex=Math.abs(rand.nextInt())%18;
							m=0;
							
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong
					allDisplayableButterflyXY[j].state=2;
				}
			}
		break;
		
		case 3:
			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					
					break;
				}
				else continue;
				
				}
			}
			
			
			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					// Decoys come from indices 18..35: the Medium of the two-tone colors and the
					// Largest of every color, matching this level's two-tone answers.
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%18+18;
					
					for(int m=0; m<allDisplayableButterflyXY.length;m++){
						while((allDisplayableButterflyXY[m].index == randWrongButterflyIndex) || 
								(Math.abs(((allDisplayableButterflyXY[m].index + 12))%36) == randWrongButterflyIndex)||
								(Math.abs(((allDisplayableButterflyXY[m].index + 24))%36) == randWrongButterflyIndex) || 
								(Math.abs(((allDisplayableButterflyXY[m].index - 12))%36) == randWrongButterflyIndex)  ||
								(Math.abs(((allDisplayableButterflyXY[m].index - 24))%36) == randWrongButterflyIndex)  
								){
								
							randWrongButterflyIndex=Math.abs(rand.nextInt())%18+18;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong 
					allDisplayableButterflyXY[j].state=2;
				}
			}
			
			break;
			
		case 4:
			
			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					
					break;
				}
				else continue;
				
				}
			}
			
			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					// A decoy must be two-tone. (i/6)%2 is 0 for the plain colors in each size
					// block, so 14 (14/6 = 2) is refused and 20 (20/6 = 3) is kept. This leaves
					// the plain-colored answer as the odd one out.
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%18+18;
					
					for(int m=0; m<RightButterflyIndex.length;m++){
						while((RightButterflyIndex[m] == randWrongButterflyIndex) || 
								(((randWrongButterflyIndex/6)%2)==0)){
							randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong
					allDisplayableButterflyXY[j].state=2;
				}
			}
			
		break;
		
		case 5:
			
			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				
				// The answer must sit in slot 2 or 3, the middle row of six, so that the slots two
				// above and two below it exist for the question text. A modulus of 6-4 = 2 plus 2
				// rolls only 2 or 3, and the check enforces it.
				int randAnswer=Math.abs(rand.nextInt())%(allDisplayableButterflyXY.length-4)+2;
				
				if(allDisplayableButterflyXY[randAnswer].state==1||(randAnswer!=2&&randAnswer!=3)){
					continue;
				}
				
				else{
					tempIndex[j]=randAnswer;
					
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					
					break;
				}

				}
			}
			
			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
					
					for(int m=0; m<allDisplayableButterflyXY.length;m++){
						while((allDisplayableButterflyXY[m].index == randWrongButterflyIndex) || 
								(Math.abs(((allDisplayableButterflyXY[m].index + 12))%36) == randWrongButterflyIndex)||
								(Math.abs(((allDisplayableButterflyXY[m].index + 24))%36) == randWrongButterflyIndex) || 
								(Math.abs(((allDisplayableButterflyXY[m].index - 12))%36) == randWrongButterflyIndex)  ||
								(Math.abs(((allDisplayableButterflyXY[m].index - 24))%36) == randWrongButterflyIndex)  
								){
							randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong 
					allDisplayableButterflyXY[j].state=2;
				}
			}
			
			break;
					
		case 6:
			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					
					break;
				}
				else continue;
				}
			}

			// Only slots 0..2 without an answer receive these look-alikes, and slot j takes answer
			// j's color.
			for(int j=0; j<RightButterflyIndex.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					// The first wrong butterflies take the answer's color at the next size up,
					// (index+12)%36, or two sizes up if that collides with another answer. For
					// example answer 29 gives 5, or 17 on collision. When the answers hold the
					// color at all three sizes, a random other butterfly is taken.
					int randWrongButterflyIndex=(RightButterflyIndex[j]+12)%36;
					
					for(int m=0; m<RightButterflyIndex.length;m++){
						while(RightButterflyIndex[m] == randWrongButterflyIndex){
							randWrongButterflyIndex=randWrongButterflyIndex==(RightButterflyIndex[j]+12)%36?(RightButterflyIndex[j]+24)%36:Math.abs(rand.nextInt())%36;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong
					allDisplayableButterflyXY[j].state=2;
				}
			}
			
			// The remaining slots take any index not yet on the board, so on this level a decoy
			// may share an answer's color.
			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
					
					for(int m=0; m<allDisplayableButterflyXY.length;m++){
						while((allDisplayableButterflyXY[m].index == randWrongButterflyIndex) 
								){
							randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong 
					allDisplayableButterflyXY[j].state=2;
				}
			}
			
			break;
			
			
		case 7:
						
			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					tempIndex[j]=randAnswer;
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					
					break;
				}
				else continue;
				
				}
			}
			
			for(int j=0; j<RightButterflyIndex.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					// The look-alike is the answer's color one size up. With type 0 Blue the
					// answers are 0 and 24: slot 0 gets 12, while slot 1's first try, (24+12)%36 =
					// 0, is an answer, so it falls back to (24+24)%36 = 12.
					int randWrongButterflyIndex=(RightButterflyIndex[j]+12)%36;
					
					for(int m=0; m<RightButterflyIndex.length;m++){
						while(RightButterflyIndex[m] == randWrongButterflyIndex){
							randWrongButterflyIndex=(RightButterflyIndex[j]+24)%36;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong
					allDisplayableButterflyXY[j].state=2;
				}
			}
			
			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
					
					for(int m=0; m<allDisplayableButterflyXY.length;m++){
				
						while((allDisplayableButterflyXY[m].index == randWrongButterflyIndex) || 
								(Math.abs(((allDisplayableButterflyXY[m].index + 12))%36) == randWrongButterflyIndex)||
								(Math.abs(((allDisplayableButterflyXY[m].index + 24))%36) == randWrongButterflyIndex) || 
								(Math.abs(((allDisplayableButterflyXY[m].index - 12))%36) == randWrongButterflyIndex)  ||
								(Math.abs(((allDisplayableButterflyXY[m].index - 24))%36) == randWrongButterflyIndex)  
								){
							randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong 
					allDisplayableButterflyXY[j].state=2;
				}
			} 
			break;
			
			
		case 8:
			

			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					
					break;
				}
				else continue;
				
				}
			}
			
			// The cursor starts on a decoy, so the hidden answer is not drawn when the board first
			// appears.
			cardIndex=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
			while(allDisplayableButterflyXY[cardIndex].state==1){
				cardIndex=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
			}
			
			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
					
					for(int m=0; m<allDisplayableButterflyXY.length;m++){
						while((allDisplayableButterflyXY[m].index == randWrongButterflyIndex) 
								){
							randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong 
					allDisplayableButterflyXY[j].state=2;
				}
			}
			

		break;
		
		case 9:
			

			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					
					tempIndex[j]=randAnswer;
					
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					
					
					break;
				}
				else continue;
				
				}
			}
			
			
			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
					
					for(int m=0; m<allDisplayableButterflyXY.length;m++){
						while((allDisplayableButterflyXY[m].index == randWrongButterflyIndex) 
								){
							randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong 
					allDisplayableButterflyXY[j].state=2;
				}
			}
			
		break;
		
		
		case 10:
			
			
			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					tempIndex[j]=randAnswer;
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					
					break;
				}
				else continue;
				
				}
			}
			
			
			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
					
					for(int m=0; m<allDisplayableButterflyXY.length;m++){
						
						while((allDisplayableButterflyXY[m].index == randWrongButterflyIndex) 
								){
							randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong 
					allDisplayableButterflyXY[j].state=2;
				}
			}
			
		break;
		
		case 11:
			

			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					break;
				}
				else continue;			
				}
			}
			
			
			// The cursor starts away from the answer, so the first pick needs at least one move.
			cardIndex=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
			while(allDisplayableButterflyXY[cardIndex].state==1){
				cardIndex=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
			}

			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
					
					for(int m=0; m<allDisplayableButterflyXY.length;m++){
						
						while((allDisplayableButterflyXY[m].index == randWrongButterflyIndex) 
								){
							
							System.out.println("GetIndexXYL1 2");
							randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong 
					allDisplayableButterflyXY[j].state=2;
				}
			}
			

		break;
		
			
		case 12:
			
			
			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					tempIndex[j]=randAnswer;
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					break;
				}
				else continue;
				
				}
			}
			
			
			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
					
					for(int m=0; m<allDisplayableButterflyXY.length;m++){
						while((allDisplayableButterflyXY[m].index == randWrongButterflyIndex) || 
								(Math.abs(((allDisplayableButterflyXY[m].index + 12))%36) == randWrongButterflyIndex)||
								(Math.abs(((allDisplayableButterflyXY[m].index + 24))%36) == randWrongButterflyIndex) || 
								(Math.abs(((allDisplayableButterflyXY[m].index - 12))%36) == randWrongButterflyIndex)  ||
								(Math.abs(((allDisplayableButterflyXY[m].index - 24))%36) == randWrongButterflyIndex)  
								){
							randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong 
					allDisplayableButterflyXY[j].state=2;
				}
			}
			
		break;
		
		case 13:
			
			
			// Level 13 has no decoys: its three slots all receive answers.
			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					tempIndex[j]=randAnswer;
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					break;
				}
				else continue;
				
				}
			}
			
			break;
			
		case 14:
			
			
			for(int j=0; j<RightButterflyIndex.length;j++){
				while(true){
				int randAnswer=Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
				
				if(allDisplayableButterflyXY[randAnswer].state!=1){
					tempIndex[j]=randAnswer;
					allDisplayableButterflyXY[randAnswer].state=1;
					allDisplayableButterflyXY[randAnswer].type=1;//RIGHT
					allDisplayableButterflyXY[randAnswer].index=RightButterflyIndex[j];
					break;
				}
				else continue;
				
				}
			}
			
			for(int j=0; j<allDisplayableButterflyXY.length;j++){
				if(allDisplayableButterflyXY[j].type!=1&&allDisplayableButterflyXY[j].type!=2){
					int randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
					
					for(int m=0; m<allDisplayableButterflyXY.length;m++){
						while((allDisplayableButterflyXY[m].index == randWrongButterflyIndex) 
								){
							randWrongButterflyIndex=Math.abs(rand.nextInt())%36;
							m=0;
							}
					}
					
					allDisplayableButterflyXY[j].index=randWrongButterflyIndex;
					allDisplayableButterflyXY[j].type=2;//Wrong 
					allDisplayableButterflyXY[j].state=2;
				}
			}
			
		break;
			
		}
		
		
		// Each slot's button uses frame 0 of its own sprite at
		// /res/bfly/<index/12>/<index%12>/0.png, so index 29 reads folder 2/5 (Yellow Largest).
		for (int j = 0; j < allDisplayableButterflyXY.length; j++)
		{
			Button button = new Button(0, 0, "/res/bfly/" + allDisplayableButterflyXY[j].index / 12 + "/" + allDisplayableButterflyXY[j].index % 12
					+ "/" + "0.png", null);
				buttonbutterfly[j] = new Butterfly(button, "small",0, 0, 0, allDisplayableButterflyXY[j].index,0,typeofColorNames[j]);
		}

		// Highlights the starting cursor slot. paintGamePlay() clears the highlight on all other
		// slots.
		buttonbutterfly[cardIndex].buttonCard.buttonState=1;
		
		
		
		// From here on questions holds display names, so "4" and "2" become "Violet" and
		// "Largest".
		for(int m=0;m<questions.length;m++){
			
			questions[m][0]=typeofColorNames[Integer.parseInt(questions[m][0])];
			questions[m][1]=typeofSizeNames[Integer.parseInt(questions[m][1])];
		}
		
		
		stringConcadination();
		
		setXY();

	}
	
	catch (Exception e) {
		e.printStackTrace();
	}

		}



/**
 * Builds each question's sentence from the names in questions and wraps it with
 * SystemFont.splitString, at 210 pixels or 200 on level 11. Level 7 gets one combined sentence,
 * levels 11 and 12 repeat the first question, and level 5 names, by color (index % 12), the
 * butterflies two slots above and below the answer.
 */
public void stringConcadination(){
	
	
	switch(level){
	
	case 1:
	case 2:
	case 3:
		splitedQuestions=new String[noOfQuestions][];
		for(int i=0;i<noOfQuestions;i++){
			String quest = "* Select  the  "+questions[i][0]+"  Butterfly."+"\n";
			splitedQuestions[i]=SystemFont.splitString(quest, SystemFont.font1, 210);
			
		}	
	break;

	case 4:

		splitedQuestions=new String[noOfQuestions][];
		for(int i=0;i<noOfQuestions;i++){
			String quest = "* Pick the odd colour out.\n";
			splitedQuestions[i]=SystemFont.splitString(quest, SystemFont.font1, 210);
			
		}
	break;

	case 5:

		splitedQuestions=new String[noOfQuestions][];
		for(int i=0;i<noOfQuestions;i++){
			// For an answer in slot 3 this names slots 1 and 5, which are one row up and one row
			// down in the same column.
			String quest = "* Select  the Butterfly inbetween the "+typeofColorNames[allDisplayableButterflyXY[tempIndex[i]-2].index % 12]+" and "+typeofColorNames[allDisplayableButterflyXY[tempIndex[i]+2].index % 12]+".\n";
			splitedQuestions[i]=SystemFont.splitString(quest, SystemFont.font1, 210);
			
		}
	break;

	case 6:


		splitedQuestions=new String[noOfQuestions][];
		for(int i=0;i<noOfQuestions;i++){
			String quest = "* Select  the  "+questions[i][1]+" "+questions[i][0]+"  Butterfly"+".\n";
			splitedQuestions[i]=SystemFont.splitString(quest, SystemFont.font1, 210);
			
		}
	break;

	case 7:
		

		// Level 7 asks for both answers in one sentence; type 0 reads, for example, Select the
		// Smallest & Largest Blue Butterfly.
		splitedQuestions=new String[1][];
		
		for(int i=0;i<1;i++){
			if(questionType==0){
				String quest = "* Select  the  "+questions[0][1]+" & "+questions[1][1]+" "+questions[0][0]+"  Butterfly"+".\n";
				splitedQuestions[i]=SystemFont.splitString(quest, SystemFont.font1, 210);
				}
			else if(questionType==1){
				for(int j=0;j<1;j++){
					String quest = "* Select  the  "+questions[0][1]+" "+questions[0][0]+" & "+questions[1][1]+" "+questions[1][0]+"  Butterfly"+".\n";
					splitedQuestions[j]=SystemFont.splitString(quest, SystemFont.font1, 210);
				}
			}
			
		}
	break;

	case 8:


		splitedQuestions=new String[noOfQuestions][];
		for(int i=0;i<noOfQuestions;i++){
			String quest = "* Select the invisible Butterfly.\n";
			splitedQuestions[i]=SystemFont.splitString(quest, SystemFont.font1, 210);
			
		}
	break;

	case 9:
	case 10:
	case 13:

		

		splitedQuestions=new String[noOfQuestions][];
		for(int i=0;i<noOfQuestions;i++){
			String quest = "* Select  the  "+questions[i][1]+" "+questions[i][0]+"  Butterfly"+".\n";
			splitedQuestions[i]=SystemFont.splitString(quest, SystemFont.font1, 210);
			
		}
	break;
	
	case 14:

		splitedQuestions=new String[noOfQuestions][];
		for(int i=0;i<noOfQuestions;i++){
			String quest = "* Select  the  "+questions[i][1]+" "+questions[i][0]+"  Butterfly"+".\n";
			splitedQuestions[i]=SystemFont.splitString(quest, SystemFont.font1, 210);
			
		}
	break;
	
	case 11:


		splitedQuestions=new String[noOfQuestions][];
		for(int i=0;i<noOfQuestions;i++){
			// The 5 matches the five finds level 11 requires, counted down in pressedAction().
			String quest = "* Select  the  "+questions[0][1]+" "+questions[0][0]+"  Butterfly  "+5+"  times"+".\n";
			splitedQuestions[i]=SystemFont.splitString(quest, SystemFont.font1, 200);
			
		}
	break;

	case 12:


		splitedQuestions=new String[noOfQuestions][];
		for(int i=0;i<noOfQuestions;i++){
			String quest = "* Select  the  "+questions[0][1]+" "+questions[0][0]+"  Butterfly"+".\n";
			splitedQuestions[i]=SystemFont.splitString(quest, SystemFont.font1, 210);
			
		}
	break;

	
	
}
	
}
	
/**
 * Places slots in two columns. By default x is 10 or 120 and rows sit at y 18, 118 and 218, so
 * slot 4 is at (10, 218); a board of two or fewer sits lower, at y 75. Level 12 uses rows 60 and
 * 170. Level 13 puts slots 0 and 1 at x 10 and 140 on y 75, and slot 2 alone at (90, 185).
 */
public void setXY(){
	
	if (level == 12) {
		for (int i = 0; i < allDisplayableButterflyXY.length; i++) {

			allDisplayableButterflyXY[i].x = 10 + (i % 2) * 110;
			allDisplayableButterflyXY[i].y = ((allDisplayableButterflyXY.length <= 4 ? 60 : 18))
					+ (i >= 2 ? 110 : 0);
		}
	}
	else if (level == 13) {
		for (int i = 0; i < allDisplayableButterflyXY.length; i++) {
			allDisplayableButterflyXY[i].x = 10 + (i == 2 ? 80 : (i % 2) * 130);
			allDisplayableButterflyXY[i].y = ((allDisplayableButterflyXY.length <= 4 ? 75
					: 18)) + (i >= 2 ? 110 : 0);
		}
	}

	else {
		for (int i = 0; i < allDisplayableButterflyXY.length; i++) {

			allDisplayableButterflyXY[i].x= 10 + (i % 2) * 110;
					
			allDisplayableButterflyXY[i].y= (allDisplayableButterflyXY.length<=2?75:18)+(i>=2?100*(i/2):0);
		}
		
	}
	
}

/**
 * Does the setup for a mode and then sets GAME_MODE. MENU hands over to the menu's main screen,
 * TOUCH_TO_CONTINUE builds a new round and loads the game images on first use, and GAME_OVER loads
 * its screen once. Every case except MENU and the default clears counter.
 */
public void resetMode(int mode) 
	{
	switch (mode) 
		{
		case MENU: menu.resetMode(menu.MAIN_MENU);  break;
		
		case LEVEL_COMPLETE:{
			
			counter = 0;
			}
		break;
		
		case TOUCH_TO_CONTINUE:{
			
				try
				{
					// Order matters: resetLevel() sizes the arrays that placement fills, and the
					// rotation reads the placed indices.
					resetLevel();
					getIndexofAnswerFrom36ButterflyAndXYAndGetExtraWrongButterfly();
					setRandomTransform();
					
					// imgGameBg doubles as the flag that the game images and buttons are already
					// loaded.
					if(imgGameBg==null){
					imgGameBg = Image.createImage("/res/gameBg.png");
					buttonHome = new Button(5, HEIGHT-30, "/res/homeIcon0.png", "/res/homeIcon1.png");
					imgBlueBar=Image.createImage("/res/whiteBar.png");
					imgRedBar=Image.createImage("/res/RedBar.png");
					imgTimesup=Image.createImage("/res/Timesup.png");
					imgWrong=Image.createImage("/res/Wrong.png");
					imgMouseOver=Image.createImage("/res/mouseOver.png");
					buttonPlay=new Button(GAME_WIDTH-60, GAME_HEIGHT-30, "/res/play0.png", "/res/play1.png");
					// The shift applies after the subtraction, giving x (240-122)>>1 = 59.
					buttonTryagain=new Button(GAME_WIDTH-122 >>1, 160, "/res/tryagain0.png", "/res/tryagain1.png");
					}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			counter = 0;
			KEY = 0;
			// Each round opens on the intro message.
			PLAY_MODE = INITIAL_MESSAGE;
			
		}
		break;
		
		case GAME_OVER:{
			if(imgCongratulation==null){
			buttonPlayAgain=new Button(GAME_WIDTH-135 >> 1,178, "/res/playAgain0.png", "/res/playAgain1.png");
			buttonMenu=new Button(GAME_WIDTH-63 >> 1,227, "/res/menu0.png", "/res/menu1.png");	

				try {
					imgCongratulation=Image.createImage("/res/congratulation.png");
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			counter = 0;
			}
			break;
		default:
			break;
		}
	GAME_MODE = mode;
	}


/**
 * The game loop runs at most one tick per 35 ms, about 28 per second. A tick does work only while
 * the canvas is 240 wide and shown; otherwise the thread just sleeps. Each tick reads input,
 * advances the current mode and requests a repaint. Exceptions are printed and the loop carries
 * on.
 */
public void run() {
	
	Thread thr = Thread.currentThread();
	
	while (thr == t1)
	{
		duration = System.currentTimeMillis();
				
		try
		{			
		if (this.getWidth() == 240 && this.isShown())
		{
			counter++;
			if(counter % 500==0){
				refreshTheBannerAd();
			}
		
		input();
		
 		switch (GAME_MODE) 
			{
 			case MENU: menu.run();  
 			break;
 			
			case GAME_PLAY:
 			{
 				switch (PLAY_MODE) 
					{
						 
					case PLAY_MOVES:
					{
						// Counts down the window after a right pick.
						if(rightCounter>0)
							rightCounter--;
						// The bar stops growing only while every answer is found and rightCounter
						// is still above 25, which is the short wait before the level advances.
						if((checkingOrder < noOfQuestions) || rightCounter <=25) 
							
							
							switch(level){
							
							// Growth per tick: levels 1, 5 and 12 add 2 every tick; levels 2, 3,
							// 4, 7, 8 and 13 add 3 every other tick (1.5 per tick); levels 6, 9,
							// 10, 11 and 14 add 2 every other tick (1 per tick). counter % 1 is
							// always 0.
							case 1:
								if(counter % 1==0){ 
									timebarClip +=2;
								}
							break;
							
							case 2:
								if(counter % 2==0){ 
									timebarClip +=3;
								}
							break;
							
							case 3:
								if(counter % 2==0){ 
									timebarClip +=3;
								}
							break;
							
							case 4:
								if(counter % 2==0){ 
									timebarClip +=3;
								}
							break;
							
							case 5:
								if(counter % 1==0){ 
									timebarClip +=2;
								}
							break;
							
							case 6:
								if(counter % 2==0){ 
									timebarClip +=2;
								}
							break;
							
							case 7:
								if(counter % 2==0){ 
									timebarClip +=3;
								}
							break;
							
							case 8:
								if(counter % 2==0){ 
									timebarClip +=3;
								}
							break;
							
							case 9:
								if(counter % 2==0){ 
									timebarClip +=2;
								}
							break;
							
							case 10:
								if(counter % 2==0){ 
									timebarClip +=2;
								}
							break;
						
							case 11:
								if(counter % 2==0){ 
									timebarClip +=2;
								}
							break;
							
							case 12:
								if(counter % 1==0){ 
									timebarClip +=2;
								}
							break;
							
							case 13:
								if(counter % 2==0){ 
									timebarClip +=3;
								}
							break;
							
							case 14:
								if(counter % 2==0){ 
									timebarClip +=2;
								}
							break;
						
							
							}
							
						
						
						// Finishing the last objective ends the game. Any other level steps to the
						// next objective once rightCounter drops below 25, which is 16 ticks after
						// the final right pick set it to 40.
						if(checkingOrder >=noOfQuestions && level == 14 && rightCounter <25){
							
							resetMode(GAME_OVER);
							
						}
						
						else
							if(checkingOrder >=noOfQuestions && rightCounter <25){
							
								counter=0;
								level++;
								level = level%15;
								if(level==0)level=1;
								
								isRight = true;
								checkingOrder = 0;
								resetMode(TOUCH_TO_CONTINUE);
							
						} 
							
						// time is up: back to the first objective of the current level
						if(timebarClip>=imgRedBar.getWidth()  &&  rightCounter<5){
							// Acts only once rightCounter is below 5. The reset keeps the stage,
							// so level 8 returns to 6 and level 13 to 11. isRight true makes the
							// result screen show the time-up image, and AdIndex 1 puts focus on
							// Try again.
							counter=0;							
							isRight = true;
							checkingOrder = 0;
							if(level<6)
								level=1;
							else if(level<11)
								level=6;
							else if(level<15)
								level=11;
							
							PLAY_MODE = SHOW_RESULT;
							AdIndex=1;
						} 
						
						// Every 100 ticks each slot gets a new flapping speed.
						if(counter % 100==0){ 
							for(int i=0;i<animType.length;i++){
									
										animType[i]=Math.abs(rand.nextInt())%4;										
								}
						}
						
						
						// wing frames go 0..2 and back, at a speed set by the animation type
						for(int i=0;i<animType.length;i++){
							
							
							// Types 0, 1 and 2 step every 2, 3 or 4 ticks, and type 3 holds frame
							// 0. Going up from 0, the frames run 0, 1, 2, 1, 0 and then stay at 0
							// for one more step while the direction flips.
							switch(animType[i]){
								case 0:{
									if(counter % 2==0){
										if(FrameUP[i]&&frameNo[i]<2)
											frameNo[i]+=1;
										else if(frameNo[i]==2)
											FrameUP[i]=false;
										if(!FrameUP[i]&&frameNo[i]>0)
											frameNo[i]-=1;
										else if(frameNo[i]==0)
											FrameUP[i]=true;
										
									}										
								}
								break;
								case 1:{
									if(counter % 3==0)
									{
										if(FrameUP[i]&&frameNo[i]<2)
											frameNo[i]+=1;
										else if(frameNo[i]==2)
											FrameUP[i]=false;
										if(!FrameUP[i]&&frameNo[i]>0)
											frameNo[i]-=1;
										else if(frameNo[i]==0)
											FrameUP[i]=true;
										
									}	
										
								}
								break;
								case 2:{
									if(counter % 4==0)
									{
										if(FrameUP[i]&&frameNo[i]<2)
											frameNo[i]+=1;
										else if(frameNo[i]==2)
											FrameUP[i]=false;
										if(!FrameUP[i]&&frameNo[i]>0)
											frameNo[i]-=1;
										else if(frameNo[i]==0)
											FrameUP[i]=true;
										
									}	
										
								}
								break;
								
								case 3:{
									frameNo[i]=0;
									FrameUP[i]=true;
								}
						   }
								
						}
						// on the last levels two butterflies swap places every 20 ticks
						switch (level) {
						case 12:
						case 13:
						case 14:
							// Shares the canvas lock with pointerPressed(). Only the content
							// moves: color, index, name, state and type trade places, and the two
							// buttons trade slots and are moved to their new slot's fixed x and y.
							// cardIndex does not change, so the cursor can end up on a different
							// butterfly.
							if (counter % 20 == 0) synchronized (this) {
								int temp1, temp2;
								// Taking abs after % keeps the value in 0..length-1 even when the
								// roll is negative.
								temp1 = Math.abs(rand.nextInt()
										% allDisplayableButterflyXY.length);
								temp2 = Math.abs(rand.nextInt()
										% allDisplayableButterflyXY.length);

								while (temp2 == temp1) {

									temp2 = Math.abs(rand.nextInt()
											% allDisplayableButterflyXY.length);
								}
								System.out.println("temp1:" + temp1);

								System.out
										.println("before allDisplayableButterflyXY[temp1].index:"
												+ allDisplayableButterflyXY[temp1].index);
								System.out
										.println("before allDisplayableButterflyXY[temp2].index:"
												+ allDisplayableButterflyXY[temp2].index);

								String colorTemp;
								int indexTemp;
								String nameTemp;
								int stateTemp;
								int typeTemp;

								colorTemp = allDisplayableButterflyXY[temp1].color;
								indexTemp = allDisplayableButterflyXY[temp1].index;
								nameTemp = allDisplayableButterflyXY[temp1].name;
								stateTemp = allDisplayableButterflyXY[temp1].state;
								typeTemp = allDisplayableButterflyXY[temp1].type;

								allDisplayableButterflyXY[temp1].color = allDisplayableButterflyXY[temp2].color;
								allDisplayableButterflyXY[temp1].index = allDisplayableButterflyXY[temp2].index;
								allDisplayableButterflyXY[temp1].name = allDisplayableButterflyXY[temp2].name;
								allDisplayableButterflyXY[temp1].state = allDisplayableButterflyXY[temp2].state;
								allDisplayableButterflyXY[temp1].type = allDisplayableButterflyXY[temp2].type;

								allDisplayableButterflyXY[temp2].color = colorTemp;
								allDisplayableButterflyXY[temp2].index = indexTemp;
								allDisplayableButterflyXY[temp2].name = nameTemp;
								allDisplayableButterflyXY[temp2].state = stateTemp;
								allDisplayableButterflyXY[temp2].type = typeTemp;

								buttonbutterflytemp1 = buttonbutterfly[temp1];
								buttonbutterfly[temp1] = buttonbutterfly[temp2];
								buttonbutterfly[temp2] = buttonbutterflytemp1;

								buttonbutterfly[temp1].buttonCard.setXY(
										allDisplayableButterflyXY[temp1].x,
										allDisplayableButterflyXY[temp1].y);

								buttonbutterfly[temp2].buttonCard.setXY(
										allDisplayableButterflyXY[temp2].x,
										allDisplayableButterflyXY[temp2].y);
							}
							break;
						}
						

						
					}
					break;
					}
 			}
 			break;
			
			case TOUCH_TO_CONTINUE:
			{
				// A pause of 16 ticks, about half a second, before the intro message of the new
				// round.
				if(counter > 15)
				{
					counter = 0;
					PLAY_MODE = INITIAL_MESSAGE;
					resetMode(GAME_PLAY);
				}
			}
			break;

		}
		repaint();
		
		}
		duration = System.currentTimeMillis()-duration;
		// Sleeps for the rest of the 35 ms tick. Time lost on a slow tick is not made up.
		if (duration < 35) Thread.sleep(35 - duration);
		
		}
			
		
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		}
		}




/**
 * Judges slot cardIndex against RightButterflyIndex[checkingOrder]. A match sets rightCounter to
 * 40, vibrates and advances checkingOrder, so answers must be picked in question order and picking
 * a found one again counts as wrong. A miss plays the wrong sound, returns to the stage's first
 * objective (levels 1-5 to 1, 6-10 to 6, 11-14 to 11) and shows the result with isRight false;
 * levels 8 and 11 ignore misses. Once all answers are found, nothing happens.
 */
public void pressedAction(){
	
	
	if(checkingOrder<noOfQuestions){
		
		if(RightButterflyIndex[checkingOrder]==allDisplayableButterflyXY[cardIndex].index){
		
			rightCounter = 40;

			// level 11: the found butterfly swaps with another one and the cursor jumps elsewhere
			if(level == 11){
					
					int temp1, temp2;
					temp1 = cardIndex;
					temp2 = Math.abs(rand.nextInt()%allDisplayableButterflyXY.length);
					
					while(temp2 == temp1){
						
						temp2 = Math.abs(rand.nextInt()%allDisplayableButterflyXY.length);
					}
					
					String colorTemp;
					int indexTemp;
					String nameTemp;
					int stateTemp;
					int typeTemp;
					
					colorTemp = allDisplayableButterflyXY[temp1].color ;
					indexTemp = allDisplayableButterflyXY[temp1].index ;
					nameTemp  = allDisplayableButterflyXY[temp1].name ;
					stateTemp = allDisplayableButterflyXY[temp1].state ;
					typeTemp = allDisplayableButterflyXY[temp1].type ;
					
					allDisplayableButterflyXY[temp1].color = allDisplayableButterflyXY[temp2].color ;
					allDisplayableButterflyXY[temp1].index = allDisplayableButterflyXY[temp2].index ;
					allDisplayableButterflyXY[temp1].name  = allDisplayableButterflyXY[temp2].name ;
					allDisplayableButterflyXY[temp1].state = allDisplayableButterflyXY[temp2].state ;
					allDisplayableButterflyXY[temp1].type = allDisplayableButterflyXY[temp2].type ;
					
					allDisplayableButterflyXY[temp2].color = colorTemp;
					allDisplayableButterflyXY[temp2].index = indexTemp ;
					allDisplayableButterflyXY[temp2].name = nameTemp ;
					allDisplayableButterflyXY[temp2].state = stateTemp ;
					allDisplayableButterflyXY[temp2].type = typeTemp ;
					
					buttonbutterflytemp1 = buttonbutterfly[temp1];
					buttonbutterfly[temp1]=buttonbutterfly[temp2];
					buttonbutterfly[temp2]=buttonbutterflytemp1;
				
					buttonbutterfly[temp1].buttonCard.setXY(allDisplayableButterflyXY[temp1].x, allDisplayableButterflyXY[temp1].y);
					
					buttonbutterfly[temp2].buttonCard.setXY(allDisplayableButterflyXY[temp2].x, allDisplayableButterflyXY[temp2].y);

					// Level 11 counts finds by lowering noOfQuestions instead of raising
					// checkingOrder. The intro paint sets it to 5, so after five finds it meets
					// checkingOrder 0 and run() advances the level.
					if(noOfQuestions>0)noOfQuestions--;
					
					int newCardIndex = Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
					while(cardIndex == newCardIndex){
						newCardIndex = Math.abs(rand.nextInt())%allDisplayableButterflyXY.length;
					}
					
					cardIndex = newCardIndex;
					
					// Zeroed so the level can advance right away and the found butterfly is not
					// hidden.
					rightCounter = 0;
				
			}
			else
			checkingOrder++;
			
			playVibrate();
			isRight=true;
		}
		
			else if(level != 8 && level != 11 ){
			checkingOrder = 0;
			isRight=false;
			rightCounter = 0;
			
			playSound(1);
			
			if(level<6)
				level=1;
			else if(level<11)
				level=6;
			else if(level<15)
				level=11;
			
			counter=0;
			PLAY_MODE = SHOW_RESULT;
			
		}
		
	}
}



	/**
	 * Acts on the key latched in KEY for the current mode and, in most modes, clears it
	 * afterwards. On the intro, 5 or the right soft key starts the round and the left soft key
	 * leaves for the menu. On the board, 4 and 6 step through the slots, 2 and 8 move a row, 5
	 * picks, and the right soft key goes to the menu. On the result and game-over screens, keys
	 * wait until counter exceeds 10.
	 */
	public void input() 
	{
		
		switch (GAME_MODE) 
			{
				case MENU:  menu.input(KEY); KEY = 0;break;
				
				
				case GAME_PLAY:
				{
				
				switch (PLAY_MODE) 
					{
						case INITIAL_MESSAGE:
							
							if(KEY == KEY_NUM5)
							{
								PLAY_MODE = PLAY_MOVES;
							}
							else if(KEY == KEY_LEFT_SOFT){
								stopSound(0);
								stopSound(1);
								LASTPLAY_MODE = PLAY_MODE;
								
								menu.isContinue = true;
							
								menu.selectIndex = 0;
								
								resetMode(MENU);
							}
							else if(KEY == KEY_RIGHT_SOFT){
								
								LASTPLAY_MODE = PLAY_MODE;
								PLAY_MODE = PLAY_MOVES;
							}
							
						break;
					
						case PLAY_MOVES: 
						{
							// Steps left; slot 0 wraps to the last slot, which is 5 on a six-slot
							// board. Moving zeroes rightCounter, which ends any hide-after-pick
							// window.
							if(KEY == KEY_NUM4){
						
								if(cardIndex>0)
									cardIndex--;
								else if(cardIndex==0)
									cardIndex=allDisplayableButterflyXY.length-1;
						
								buttonbutterfly[cardIndex].buttonCard.buttonState=1;
								rightCounter = 0;
							}
		
							else if(KEY == KEY_NUM6){
					
								if(cardIndex<allDisplayableButterflyXY.length-1)
									cardIndex++;
								else if(cardIndex==allDisplayableButterflyXY.length-1)
									cardIndex=0;		

								buttonbutterfly[cardIndex].buttonCard.buttonState=1;
								rightCounter = 0;
							}
			
							else if(KEY == KEY_NUM2){
					
								// Moves up one row of two; from the top row it jumps to the
								// bottom row of the butterflies shown.
								if(cardIndex>1)
									cardIndex=cardIndex-2;
								else cardIndex+=allDisplayableButterflyXY.length-2;
						
								// With six slots, slot 3 goes to 1 and slot 1 goes to 1 + 4 = 5.
								buttonbutterfly[cardIndex].buttonCard.buttonState=1;
								rightCounter = 0;
							}
					
							else if(KEY == KEY_NUM8){
						
								// Moves down one row; from the bottom row it jumps to the top row.
								if(cardIndex<allDisplayableButterflyXY.length-2)
									cardIndex+=2;
								else cardIndex-=allDisplayableButterflyXY.length-2;
						
								// With six slots, slot 2 goes to 4 and slot 5 goes to 5 - 4 = 1.
								buttonbutterfly[cardIndex].buttonCard.buttonState=1;
								rightCounter = 0;
							}
			
							else if(KEY == KEY_NUM5)
							{
								pressedAction();
							}
							else if(KEY == KEY_RIGHT_SOFT)
							{
								LASTPLAY_MODE = PLAY_MODE;
								menu.isContinue = true;
								menu.selectIndex = 0;
							
								
								resetMode(MENU);
							}
						}
						break;
						
						case SHOW_RESULT:
							// Key 5 fires the focused item: Try again restarts the stage, and the
							// banner opens its link.
							if(KEY == KEY_NUM5)
							{
								if(counter>10){
									if(AdIndex==1){
									counter=0;
									checkingOrder = 0;
									resetMode(TOUCH_TO_CONTINUE);}
									
									else if(AdIndex==0&&buttonAd!=null){
										onClickBannerAd();
									}
									
								}
							}
							else if(KEY == KEY_RIGHT_SOFT)
							{
								// Builds a fresh round for the level before going to the menu, and
								// records the intro as the mode to continue from.
								resetLevel();
								getIndexofAnswerFrom36ButterflyAndXYAndGetExtraWrongButterfly();
								setRandomTransform();
								LASTPLAY_MODE = INITIAL_MESSAGE;
								menu.isContinue = true;
								resetMode(MENU);
							}
							else if(KEY == KEY_LEFT_SOFT)
							{
								if(counter>10){
									counter=0;
									checkingOrder = 0;
									resetMode(TOUCH_TO_CONTINUE);
									}
							}
							else if(KEY == KEY_NUM2){
								if(AdIndex==0)
									AdIndex=1;
								else AdIndex=0;
							}
							else if(KEY == KEY_NUM8){
								if(AdIndex==0)
									AdIndex=1;
								else AdIndex=0;
							}
						break;

					}//PLAYMODE_SWITCH
				KEY =0;
				}//GAMEPLAY
				
				break;

				case LEVEL_COMPLETE:
				{
					if(KEY == KEY_NUM5){
						
						// Key 5 advances the level; a value of 0 after the wrap becomes 1.
						level=++level%16;
						if(level==0)level=1;
						resetMode(TOUCH_TO_CONTINUE);
					}

				}
				break;

				
				case GAME_OVER:
				{
					// After 10 ticks, 2 and 8 toggle focus between Play again (0) and Menu (1).
					// Key 5 acts on the focus, and the soft keys pick one directly; both paths
					// reset the score.
					if(counter>10){
						if(KEY == KEY_NUM2){
							
							if(completedIndex == 0){
								completedIndex=1;
							}
							else completedIndex=0;
							
					
							buttonbutterfly[cardIndex].buttonCard.buttonState=1;
							
						}
						else if(KEY == KEY_NUM8){
								if(completedIndex == 0){
									completedIndex=1;
								}
								else completedIndex=0;
						
						}
					
						else if(KEY == KEY_NUM5){
							
							if(completedIndex == 0 ){
								playerScore = 0;
								level=1;
								resetMode(TOUCH_TO_CONTINUE);
							}
							else {
								
								menu.isContinue = false;
								menu.selectIndex = 1;
								playerScore = 0;
								resetMode(MENU);
							
							}
						}
					
						else if(KEY == KEY_LEFT_SOFT){
							
							playerScore = 0;
							level=1;
							
							resetMode(TOUCH_TO_CONTINUE);
						}
						else if(KEY == KEY_RIGHT_SOFT){
						
							
							menu.isContinue = false;
							menu.selectIndex = 1;
							
							playerScore = 0;
							resetMode(MENU);
						}
					
					}
					KEY =0;
				}
				break;
				
				
				case TOUCH_TO_CONTINUE:
				{
					KEY =0;
				}
				break;


			}
	}	


	/**
	 * Draws the play screens: the intro with stage, objective, time and wrapped questions; the
	 * board with its time bar, sprites and cursor; or the result screen. The home button is drawn
	 * last, at the bottom left on the intro and at the bottom right on the other screens.
	 */
	public void paintGamePlay(Graphics g) 
	{
		g.drawImage(imgGameBg, 0, 0, Graphics.TOP | Graphics.LEFT);

		g.setClip(0, 0, GAME_WIDTH, GAME_HEIGHT);
		
		switch (PLAY_MODE) 
		{
		

			case INITIAL_MESSAGE: 
			{
				g.drawImage(menu.imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
				
				g.setColor(0x582313);
				
				g.setFont(SystemFont.font1);
				
				// Stage and objective come from level: level 7 shows Level 2, Objective 2, and
				// level 10 shows Objective 5 because 10 % 5 is 0.
				int objective=(level%5);
				if(objective==0)objective=5;
				
				if(level<6){
					g.setColor(0x9C0000);
					SystemFont.drawText("Level 1", g, 5, 1, 230, 0);
					g.setColor(0x582313);
					SystemFont.drawText("Objective "+objective, g, 5, 18, 230, 0);
				}
				else if(level < 11){
					g.setColor(0x9C0000);
					SystemFont.drawText("Level 2", g, 5, 1, 230, 0);
					g.setColor(0x582313);
					SystemFont.drawText("Objective "+objective, g, 5, 18, 230, 0);
				}
				else if(level < 16){
					g.setColor(0x9C0000);
					SystemFont.drawText("Level 3", g, 5, 1, 230, 0);
					g.setColor(0x582313);
					SystemFont.drawText("Objective "+objective, g, 5, 18, 230, 0);
				}
				
				
				String timeString="";
				
				// Pads single digits, so 5 seconds shows as 05 Sec.
				if(time<10){
					g.setColor(0x582313);
					SystemFont.drawText("Time: ", g, 120, 17, 230, 0);
					g.setColor(0x9C0000);
					timeString="0"+time;
					SystemFont.drawText(timeString+" Sec", g, 175, 17, 230, 0);
					}
				else{
					g.setColor(0x582313);
					SystemFont.drawText("Time: ", g, 120, 17, 230, 0);
					g.setColor(0x9C0000);
					timeString=""+time;
					SystemFont.drawText(timeString+" Sec", g, 175, 17, 230, 0);
				}
				
				g.setColor(0x562008);
				g.setFont(SystemFont.font1);
				
				switch (level) 
				{
					
					case 1:{
						
						// Questions stack down from posY, each starting below all the lines of the
						// one before, and wrapped lines indent to x 23. With two questions, the
						// first wrapped to two lines of height h, the second starts at 80 + 2h.
						int posY=80;
						for(int i=0;i<noOfQuestions;i++){
							if(i>0)
								posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
							
							for(byte j=0;j<splitedQuestions[i].length;j++){
								
								if(j==0){
									SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
								}
								else
									SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
						}
					
					}
					break;

				case 2:{
					
					int posY=90;
					
					for(int i=0;i<noOfQuestions;i++){
						if(i>0)
							posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
						
						for(byte j=0;j<splitedQuestions[i].length;j++){
							
							if(j==0){
								SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
							else
								SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
						}
					}
				
				
				}
				break;

				case 3:{
					
					int posY=90;
					for(int i=0;i<noOfQuestions;i++){
						if(i>0)
							posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
						
						for(byte j=0;j<splitedQuestions[i].length;j++){
							
							if(j==0){
								SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
							else
								SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
						}
					}
				
				}
				break;

				case 4:{
					
					int posY=80;
					for(int i=0;i<noOfQuestions;i++){
						if(i>0)
							posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
						
						for(byte j=0;j<splitedQuestions[i].length;j++){
							
							if(j==0){
								SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
							else
								SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
						}
					}
				
				}
				break;

				case 5:{
					
					int posY=72;
					for(int i=0;i<noOfQuestions;i++){
						if(i>0)
							posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
						
						for(byte j=0;j<splitedQuestions[i].length;j++){
							
							if(j==0){
								SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
							else
								SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
						}
					}
				
				}
				break;

				case 6:{
					
					int posY=72;
					for(int i=0;i<noOfQuestions;i++){
						if(i>0)
							posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
						
						for(byte j=0;j<splitedQuestions[i].length;j++){
							
							if(j==0){
								SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
							else
								SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
						}
					}
				
				}
				break;

				case 7:{
					// Level 7 has one combined sentence, so only entry 0 is drawn whatever
					// questionType is.
					for(int i=0;i<1;i++){
						if(questionType==0){
						
							int posY=70;
							for(int j=0;j<1;j++){
								if(j>0)
									posY+=(SystemFont.font1.getHeight()*splitedQuestions[j-1].length);
								
								for(byte k=0;k<splitedQuestions[j].length;k++){
									
									if(k==0){
										SystemFont.drawText(splitedQuestions[j][k], g, 10, posY+k*SystemFont.font1.getHeight(), 310, 0);
									}
									else
										SystemFont.drawText(splitedQuestions[j][k], g, 23, posY+k*SystemFont.font1.getHeight(), 310, 0);
								}
							}
						
							
						}
						else if(questionType==1){
							
							int posY=70;
							for(int j=0;j<1;j++){
								if(j>0)
									posY+=(SystemFont.font1.getHeight()*splitedQuestions[j-1].length);
								
								for(byte k=0;k<splitedQuestions[j].length;k++){
									
									if(k==0){
										SystemFont.drawText(splitedQuestions[j][k], g, 10, posY+k*SystemFont.font1.getHeight(), 310, 0);
									}
									else
										SystemFont.drawText(splitedQuestions[j][k], g, 23, posY+k*SystemFont.font1.getHeight(), 310, 0);
								}
							}
						}
						
					}
				
				
				}
				break;

				case 8:{
					
					int posY=80;
					for(int i=0;i<noOfQuestions;i++){
						if(i>0)
							posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
						
						for(byte j=0;j<splitedQuestions[i].length;j++){
							
							if(j==0){
								SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
							else
								SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
						}
					}
				
				}
				break;

				case 9:{
					
					int posY=75;
					for(int i=0;i<noOfQuestions;i++){
						if(i>0)
							posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
						
						for(byte j=0;j<splitedQuestions[i].length;j++){
							
							if(j==0){
								SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
							else
								SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
						}
					}
				
				}
				break;

				case 10:{
					
					int posY=75;
					for(int i=0;i<noOfQuestions;i++){
						if(i>0)
							posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
						
						for(byte j=0;j<splitedQuestions[i].length;j++){
							
							if(j==0){
								SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
							else
								SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
						}
					}
				
				}
				break;

				case 11:{
					
					int posY=72;
					for(int i=0;i<1;i++){
						if(i>0)
							posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
						
						for(byte j=0;j<splitedQuestions[i].length;j++){
							
							if(j==0){
								SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
							else
								SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
						}
					}
					// Sets the five finds level 11 requires. This runs every time the intro is
					// painted, before any pick is made.
					noOfQuestions=5;
				
				}
				break;
				
				case 12:{
					
					int posY=75;
					for(int i=0;i<noOfQuestions;i++){
						if(i>0)
							posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
						
						for(byte j=0;j<splitedQuestions[i].length;j++){
							
							if(j==0){
								SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
							else
								SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
						}
					}
				
				}
				break;

				case 13:{
					
					int posY=75;
					for(int i=0;i<noOfQuestions;i++){
						if(i>0)
							posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
						
						for(byte j=0;j<splitedQuestions[i].length;j++){
							
							if(j==0){
								SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
							else
								SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
						}
					}
				
				}
				break;

				case 14:{
					
					int posY=75;
					for(int i=0;i<noOfQuestions;i++){
						if(i>0)
							posY+=(SystemFont.font1.getHeight()*splitedQuestions[i-1].length);
						
						for(byte j=0;j<splitedQuestions[i].length;j++){
							
							if(j==0){
								SystemFont.drawText(splitedQuestions[i][j], g, 10, posY+j*SystemFont.font1.getHeight(), 310, 0);
							}
							else
								SystemFont.drawText(splitedQuestions[i][j], g, 23, posY+j*SystemFont.font1.getHeight(), 310, 0);
						}
					}
				
				}
				break;

						
				
				}
				
				g.setClip(0,0,GAME_WIDTH,GAME_HEIGHT);
				buttonPlay.paint(g);
			
			
			}
			break;
			

			case PLAY_MOVES:
				
				g.setClip(0,0,GAME_WIDTH,GAME_HEIGHT);
				// The red bar is drawn over the bar image through a clip timebarClip +
				// timebarCounter pixels wide, so it grows from the left as time runs. Both bars
				// are centered using the red image's width.
				g.drawImage(imgBlueBar, (GAME_WIDTH-imgRedBar.getWidth())>>1, 1, Graphics.TOP | Graphics.LEFT);
				g.setClip(((GAME_WIDTH-imgRedBar.getWidth())>>1), 1, timebarClip+timebarCounter, imgRedBar.getHeight());
				g.drawImage(imgRedBar , ((GAME_WIDTH-imgRedBar.getWidth())>>1), 1, Graphics.TOP | Graphics.LEFT);
				g.setClip(0,0,GAME_WIDTH,GAME_HEIGHT );
				
				for(int i=0;i<allDisplayableButterflyXY.length;i++){
					
					g.setClip(0,0,GAME_WIDTH,GAME_HEIGHT );
					
					int cardOverlap=2;
					
					if(allDisplayableButterflyXY[i].index!=-1){
					
						buttonbutterfly[i].buttonCard.setCollisionType((byte)cardOverlap);
						
						buttonbutterfly[i].buttonCard.setXY(allDisplayableButterflyXY[i].x, 
							allDisplayableButterflyXY[i].y);
						
					if(allButterfly[allDisplayableButterflyXY[i].index] != null){
						
						// level 8: only the right butterfly under the cursor is visible
						if(level == 8){
							
							// Drawing is suppressed with a zero-size clip rather than skipped. The
							// answer shows only while the cursor is on it, and nothing shows once
							// all answers are found.
							if(buttonbutterfly[i].buttonCard.buttonState !=1 || 
									checkingOrder >= noOfQuestions || 
									RightButterflyIndex[checkingOrder]!=allDisplayableButterflyXY[i].index){
							
								System.out.println("check2222");
								g.setClip(0,0,0,0);
							}
							else {
								System.out.println("check11" );
								g.setClip(0,0,WIDTH,HEIGHT );
							}
							
							allButterfly[allDisplayableButterflyXY[i].index][frameNo[i]].setPosition(allDisplayableButterflyXY[i].x,allDisplayableButterflyXY[i].y);
							allButterfly[allDisplayableButterflyXY[i].index][frameNo[i]].paint(g);
						
						}
						
						else if(level == 11){
							
								// Level 11 shows only the current answer, wherever the swaps have
								// moved it.
								if(RightButterflyIndex[checkingOrder]!=allDisplayableButterflyXY[i].index){
									g.setClip(0,0,0,0);
								}
								else g.setClip(0,0,WIDTH,HEIGHT );
								
								allButterfly[allDisplayableButterflyXY[i].index][frameNo[i]].setPosition(allDisplayableButterflyXY[i].x,allDisplayableButterflyXY[i].y);
								
								allButterfly[allDisplayableButterflyXY[i].index][frameNo[i]].paint(g);
							
						}
						
						else if(rightCounter <=30 || buttonbutterfly[i].buttonCard.buttonState !=1){
								// On other levels the cursor's butterfly is hidden while
								// rightCounter is above 30, which is the first 10 ticks after a
								// right pick.
								g.setClip(0,0,WIDTH,HEIGHT );
							
								allButterfly[allDisplayableButterflyXY[i].index][frameNo[i]].setPosition(allDisplayableButterflyXY[i].x,allDisplayableButterflyXY[i].y);
								
								allButterfly[allDisplayableButterflyXY[i].index][frameNo[i]].paint(g);
						}
					}
						
						
						g.setClip(0,0,WIDTH,HEIGHT );
						
						// The cursor image is centered on the sprite and drawn 10 pixels lower. On
						// level 11 it is drawn at cardIndex on every pass of the loop.
						if(buttonbutterfly[i].buttonCard.buttonState ==1 && level != 11){
							
							g.drawImage(imgMouseOver, allDisplayableButterflyXY[i].x+(allButterfly[allDisplayableButterflyXY[i].index][frameNo[i]].getWidth()>>1), 
									(allDisplayableButterflyXY[i].y+(allButterfly[allDisplayableButterflyXY[i].index][frameNo[i]].getHeight()>>1))+10, 
									Graphics.HCENTER | Graphics.VCENTER);
						}
						else if(level == 11){
							g.drawImage(imgMouseOver, allDisplayableButterflyXY[cardIndex].x+(allButterfly[allDisplayableButterflyXY[cardIndex].index][frameNo[i]].getWidth()>>1), 
									(allDisplayableButterflyXY[cardIndex].y+(allButterfly[allDisplayableButterflyXY[cardIndex].index][frameNo[i]].getHeight()>>1))+10, 
									Graphics.HCENTER | Graphics.VCENTER);
						}
				
						
						
						// The highlight flag is kept only on cardIndex. Clearing it on the other
						// slots here is what moves the highlight after a cursor step or a touch.
						if(cardIndex != i )
						{
							if( buttonbutterfly[i].buttonCard.buttonState != 0 )
								buttonbutterfly[i].buttonCard.buttonState= 0 ;
						}
						
					}
				}
			break;
			
			case CHECK_RESULT:
			case SHOW_RESULT:{
					
				g.setClip(0, 0, GAME_WIDTH, GAME_HEIGHT);
				g.drawImage(menu.imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
				g.drawImage(menu.imgName, 5, HEIGHT - 55, Graphics.TOP | Graphics.LEFT);
				
				// isRight false means a wrong pick; true means the time ran out.
				if(!isRight){
					g.drawImage(imgWrong, (GAME_WIDTH-imgWrong.getWidth())>>1, 90, Graphics.TOP | Graphics.LEFT);	
					
				}
				else
					g.drawImage(imgTimesup, (GAME_WIDTH-imgTimesup.getWidth())>>1, 88, Graphics.TOP | Graphics.LEFT);
				
				buttonTryagain.paint(g);
				
				// Focus is shown by painting the pressed look once and then restoring the state,
				// so the button's own state is left unchanged.
				if(AdIndex==1 && buttonTryagain.buttonState==0){
					
					buttonTryagain.buttonState=1;
					
					buttonTryagain.paint(g);
					
					buttonTryagain.buttonState=0;
				}
			}
			break;

		}
			if(GAME_MODE == TOUCH_TO_CONTINUE)
				g.setClip(0, 0, GAME_WIDTH, GAME_HEIGHT);
			if(PLAY_MODE == INITIAL_MESSAGE){
				buttonHome.setXY(5 , HEIGHT - 30);
			}
			else buttonHome.setXY(WIDTH - 69 , HEIGHT - 30);
			buttonHome.paint(g);
		
	}



	/**
	 * Only a 240-wide canvas is drawn. Any other width shows a notice asking for portrait view,
	 * and run() idles in that case too.
	 */
	public void paint(Graphics g) 
	{
	if (getWidth() != 240) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0x000000);
		
		g.setFont(SystemFont.font2);
		SystemFont.drawText("Landscape view is not supported. " +
				"Please switch back to Portrait view", g, 10, (getHeight()>>1) - 20, getWidth() - 20, Graphics.HCENTER);
		return;
	}
		
		drawPaint(g);
	}
	
	/**
	 * Clears to near-black, then draws the current mode. On menu screens other than the splash the
	 * banner is drawn, highlighted when the menu focus is on it (select index 6, options index 2,
	 * help or about). On the play result screen it is drawn and highlighted when AdIndex is 0.
	 */
	public void drawPaint(Graphics g) 
	{
		g.setColor(0x080C08);
		g.fillRect(0, 0, GAME_WIDTH, GAME_HEIGHT);
		g.setFont(font);
		
		switch (GAME_MODE) 
		{
			
			case MENU: menu.paint(g); 
			if(buttonAd!=null&&menu.MENU_MODE!=menu.SPLASH)
				{
				buttonAd.paint(g);
				if(menu.selectIndex==6 || (menu.MENU_MODE==menu.ABOUT)||(menu.MENU_MODE==menu.HELP) || (menu.optionIndex==2&&menu.MENU_MODE == menu.OPTIONS)){
					if(buttonAd.buttonState==0){
						buttonAd.buttonState=1;
						buttonAd.paint(g);
						buttonAd.buttonState=0;
					}
				}
				}
			break;
			
			case GAME_PLAY:case TOUCH_TO_CONTINUE:
			{
					paintGamePlay(g);
			}
			break;
			
			case LEVEL_COMPLETE:
			{
				g.drawImage(menu.imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
				g.setClip(0, 0, GAME_WIDTH, GAME_HEIGHT);
				g.drawImage(menu.imgName, 5, HEIGHT - 55, Graphics.TOP | Graphics.LEFT);
			}
			break;
			
			case GAME_OVER:{
				
				g.drawImage(menu.imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
				g.drawImage(menu.imgName, 5, HEIGHT - 55, Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgCongratulation, (GAME_WIDTH-imgCongratulation.getWidth())>>1, 79, Graphics.TOP | Graphics.LEFT);		
								
				buttonPlayAgain.paint(g);
				buttonMenu.paint(g);
				
				if(completedIndex == 0){
					// Same highlight pattern as on the result screen, driven by completedIndex.
					if( buttonPlayAgain.buttonState == 0){
						
						buttonPlayAgain.buttonState = 1;
						
						buttonPlayAgain.paint(g);
						
						buttonPlayAgain.buttonState = 0;
					}
				} 
				else{
					if( buttonMenu.buttonState == 0){
						
						buttonMenu.buttonState = 1;
						
						buttonMenu.paint(g);
						
						buttonMenu.buttonState = 0;
					}
				}
				
			}
			break;
		}
		if(buttonAd!=null&&GAME_MODE==GAME_PLAY && PLAY_MODE == SHOW_RESULT)
			{
			buttonAd.paint(g);
			if(AdIndex==0 && buttonAd.buttonState==0){
				buttonAd.buttonState=1;
				buttonAd.paint(g);
				buttonAd.buttonState=0;
			}
			}
		
	}
	
	
	/**
	 * Maps raw key codes to the few values input() understands and latches the result in KEY. Soft
	 * keys match 6 or 7 with either sign. * and Q act as the left soft key, # and P as the right,
	 * T and B as 2 and 8, G as 5, and R as 1. Any other code goes through getGameAction and
	 * recurses with the matching number key, so arrows and fire work as well.
	 */
	protected void keyPressed(int keyCode) 
	{
		if(Math.abs(keyCode) == KEY_LEFT_SOFT)
		{
			KEY = this.KEY_LEFT_SOFT;
		}
		else if(Math.abs(keyCode) == KEY_RIGHT_SOFT)
		{
			KEY = this.KEY_RIGHT_SOFT;
		}
		else if(keyCode == KEY_NUM2 )
		{
			KEY = KEY_NUM2;
		}
		else if(keyCode == KEY_NUM4 )
		{
			KEY = KEY_NUM4;
		}
		else if(keyCode == KEY_NUM5 )
		{
			KEY = KEY_NUM5;
		}
		else if(keyCode == KEY_NUM6 )
		{
			KEY = KEY_NUM6;
		}
		else if(keyCode == KEY_NUM8 )
		{
			KEY = KEY_NUM8;
		}
		else if(keyCode == 't' || keyCode == 'T')
		{
			KEY = KEY_NUM2;
		}
		else if(keyCode == 'b' || keyCode == 'B')
		{
			KEY = KEY_NUM8;
		}
		else if(keyCode == KEY_STAR)
		{
			KEY = KEY_LEFT_SOFT;
		}
		else if(keyCode == KEY_POUND)
		{
			KEY = KEY_RIGHT_SOFT;
		}
		else if(keyCode == KEY_NUM1 || keyCode == 'r' || keyCode == 'R')
		{
			KEY = KEY_NUM1;
		}
		else if(keyCode == 'g' || keyCode == 'G')
		{
			KEY = KEY_NUM5;
		}
		else if(keyCode == 'p' || keyCode == 'P')
		{
			KEY = KEY_RIGHT_SOFT;
		}
		else if(keyCode == 'q' || keyCode == 'Q')
		{
			KEY = KEY_LEFT_SOFT;
			
		}
		else if(keyCode == KEY_NUM0)
		{
			KEY = KEY_NUM0;
		}
		else
		{
			switch (getGameAction(keyCode))
			{
			case DOWN: keyPressed(KEY_NUM8); break;
			case LEFT: keyPressed(KEY_NUM4); break;
			case RIGHT: keyPressed(KEY_NUM6); break;
			case UP: keyPressed(KEY_NUM2); break;
			case FIRE: keyPressed(KEY_NUM5); break;
			}
		}
	}

	/**
	 * Reads the stored settings back through the menu each time the canvas is shown.
	 */
	protected void showNotify() {
		
		menu.readSettings();
	}
	
	/**
	 * If the canvas is hidden while a board is in play, it saves settings, switches sound off,
	 * stops the wrong-pick clip, and leaves for the menu with continue set. Outside GAME_PLAY only
	 * the settings and sound are handled, and in the other play screens nothing changes.
	 */
	protected void hideNotify() 
	{
		if(GAME_MODE == GAME_PLAY && PLAY_MODE == PLAY_MOVES){
			
			menu.storeSettings();
			menu.onoffs=false;
			stopSound(1);
			
			if (PLAY_MODE == SHOW_RESULT) {
				resetLevel();
				getIndexofAnswerFrom36ButterflyAndXYAndGetExtraWrongButterfly();
				 setRandomTransform();
				LASTPLAY_MODE = INITIAL_MESSAGE;
				}
			else
				LASTPLAY_MODE = PLAY_MODE;

			menu.isContinue = true;
			resetMode(MENU);
			
		}
			else if(GAME_MODE != GAME_PLAY){
				menu.storeSettings();
				menu.onoffs=false;
				stopSound(1);
		}
		
	}

	/**
	 * Clears KEY, so input() only sees a key on ticks that run while the key is held.
	 */
	protected void keyReleased(int keyCode) 
	{
		KEY = 0;
	}

	protected void keyRepeated(int keyCode) 
	{

	}

	/**
	 * isPressed records whether a game button took the touch; if none did, the banner is tried.
	 * During play the home button is checked first. On the board, the first slot button hit
	 * becomes cardIndex and is judged at once, except on level 8, where judging waits for the
	 * release. On game over, after 10 ticks, the touched button sets completedIndex.
	 */
	protected void pointerPressed(int x, int y) 
	{
		boolean isPressed = false;
		
		switch (GAME_MODE) 
		{
			case MENU: menu.pointerPressed(x, y);
			break;
			
			case GAME_PLAY:
			{
				if(!isPressed){
				isPressed = buttonHome.isPressed(x, y);
				}
				if(!isPressed){
				switch(PLAY_MODE){
				
				case INITIAL_MESSAGE:
					if(!isPressed)
					{
						isPressed = buttonPlay.isPressed(x, y);
						
					}
				break;
				
				case PLAY_MOVES:
					// judged before or after the game thread's swap on levels 12-14, never during it
					synchronized (this) {
					for(int j=0;j<allDisplayableButterflyXY.length;j++){
						
						if(!isPressed){
						
							isPressed = buttonbutterfly[j].buttonCard.isPressed(x, y);
							
							if( isPressed )
							{
								cardIndex = j;
								if(level!= 8){
									System.out.println("isPressed Checking");
									pressedAction();
								}
							}
						}
					}
					}
					break;
				case SHOW_RESULT:
					
					if(!isPressed){
						isPressed = buttonTryagain.isPressed(x, y);
					
					if(!isPressed)
					{
						isPressed =  buttonHome.isPressed(x, y);
					}
					}
				break;
				
				 }
				}
			}
			break;
			
			case GAME_OVER:
			{
				if(counter > 10)
				{
					
				
				if(!isPressed){
					isPressed = buttonPlayAgain.isPressed(x, y);
				
				
					if(!isPressed)
					{
						isPressed =  buttonMenu.isPressed(x, y);
						
						if(isPressed == true){
							completedIndex = 1; 
						}
					}
				
				else completedIndex = 0;
				}
				}
			}
			break;
		}
	
		if(!isPressed){
			addBannerPressed(x, y);
		}
	}
	
	
	/**
	 * Completes the action of a touch on release. The home button goes to the menu: on the intro
	 * through the left soft key on the next tick, on the result screen after rebuilding the round,
	 * and on the board directly. Play and Try again act on release. On game over, the buttons
	 * inject the soft keys that input() handles. Releases that no button took go to the banner.
	 */
	protected void pointerReleased(int x, int y) 
	{
		boolean isPressed = false;
		
		switch (GAME_MODE) 
		{
			case MENU: menu.pointerReleased(x, y);
			break;
			
			case GAME_PLAY:
			{
				
				isPressed = buttonHome.isReleased(x, y);
				
				if(isPressed && PLAY_MODE == INITIAL_MESSAGE){
					KEY = KEY_LEFT_SOFT;
					return;
				}
				else if(isPressed && PLAY_MODE == SHOW_RESULT){
					resetLevel();
					getIndexofAnswerFrom36ButterflyAndXYAndGetExtraWrongButterfly();
					setRandomTransform();
					LASTPLAY_MODE = INITIAL_MESSAGE;
					menu.isContinue = true;
					resetMode(MENU);
					return;
				}
				else if(isPressed && PLAY_MODE == PLAY_MOVES){
					stopSound(0);
					stopSound(1);
					LASTPLAY_MODE = PLAY_MODE;					
					menu.isContinue = true;
					menu.selectIndex = 0;					
					resetMode(MENU);
					return;
				}
				
				
				switch(PLAY_MODE){
				
				case INITIAL_MESSAGE:
					
					isPressed = buttonPlay.isReleased(x, y);
					if(isPressed){
						
						PLAY_MODE = PLAY_MOVES;
					}
				break;
				
				case PLAY_MOVES:
					
					// Level 8 judges on release. A release on the cursor slot holding the only
					// answer advances the level at once, with no rightCounter wait; any other
					// release does nothing.
					if(level == 8 ){
						 
						isPressed = buttonbutterfly[cardIndex].buttonCard.isReleased(x, y);
						if(isPressed && RightButterflyIndex[0]==allDisplayableButterflyXY[cardIndex].index){
							counter = 0;
							level++;
							level = level%15;
							if(level==0)level=1;
							
							playVibrate();
							isRight=true;
							checkingOrder = 0;
							resetMode(TOUCH_TO_CONTINUE);
							}
						}
					
					else {
						
					if(checkingOrder<noOfQuestions)
					isPressed = buttonbutterfly[cardIndex].buttonCard.isReleased(x, y);
					}
					
				break;
				
				case SHOW_RESULT:
					
					isPressed = buttonTryagain.isReleased(x, y);
					if(isPressed && counter>10){
						counter = 0;
						checkingOrder=0;
						resetMode(TOUCH_TO_CONTINUE);
					}
				break;
				 
				}
				
				
				
			}
			break;
			
			case GAME_OVER:
			{
				
				if(counter > 10)
				{
					
				isPressed = buttonPlayAgain.isReleased(x, y);
						
				if(isPressed)
				{
					KEY = KEY_LEFT_SOFT;
				} 
				else if(!isPressed){
					
				isPressed = buttonMenu.isReleased(x, y);
					
				if(isPressed){
						menu.isContinue = false;
						KEY = KEY_RIGHT_SOFT;
				}
				}
				}
			}
			break;
			
			case TOUCH_TO_CONTINUE:{
				// A release during the pause latches key 5.
				KEY = KEY_NUM5;
			}
			break;
			
		}
		if(!isPressed){
			addBannerReleased(x, y);
		}
	}
	
	/**
	 * Drags are handled only on the menu.
	 */
	protected void pointerDragged(int x, int y) 
	{
		switch (GAME_MODE) 
		{
			case MENU: menu.pointerDragged(x, y);
			break;
			
		}
	}
	
}
