/*
 * Runs the game's front menu: a timed splash, the main menu, options, help and about screens, with
 * sound and vibrate flags saved in a record store. The hosting canvas calls run and paint each
 * frame, passes keys to input and touches to pointerPressed/pointerReleased, and the shared
 * MENU_MODE chooses which screen every one of these acts on. Switching screens goes through
 * resetMode or resetMainMenu, which load that screen's images and buttons first. selectIndex and
 * optionIndex carry the keypad focus into selection() and the options toggles.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class MainMenu {
    /**
     * Opened and closed again inside each read or write, so no handle stays open between calls.
     */
    RecordStore soundSettings;
    DrawString ds;
	DisplayableCanvas dc;

    /**
     * Holds one of the byte constants below and decides what run, paint, input and the pointer
     * handlers do.
     */
    int MENU_MODE;
    final byte SPLASH = 0;
    final byte MAIN_MENU = 1;
    final byte OPTIONS = 2;
    final byte HELP = 3;
    final byte ABOUT = 4;
    final byte GAME_TYPE = 5;

    /**
     * Used as a selectIndex value: keypad wrap-around reaches 6, and selection() then opens the
     * banner ad.
     */
    final byte CHECK_SAMEPHONE = 6;
    int WIDTH;
    int HEIGHT;

    Image imgLogo,imgSplash,imgName,imgAboutLogo,
    imgOptionHeading,imgaboutHeading;
    Font font;
    boolean isContinue;
    /**
     * Sound flag, saved as the first boolean of the record; it picks the sound on or off button.
     */
    boolean onoffs = true;
    /**
     * Vibrate flag, saved as the second boolean of the record; it picks the vibrate on or off
     * button.
     */
    boolean onoffv = true;

    Button  butContinue,butNewGame,butOption,butHelp,butAbout,butExit,
    butSoundon,butSoundoff,butVibrateon,butVibrateoff,buttonHelpData,buttonHome;

    int noofline;
    Image imgHelpBox;
    /**
     * Main menu focus: 0 Continue, 1 New Game, 2 Options, 3 Help, 4 About, 5 Exit, 6 banner ad.
     */
    int selectIndex =1;
    /**
     * Options focus: 0 sound, 1 vibrate, 2 banner ad.
     */
    byte optionIndex=0;

    public MainMenu(DisplayableCanvas dc,DrawString ds){
        this.dc = dc;
        this.ds=ds;
        WIDTH = dc.WIDTH;
        HEIGHT = dc.HEIGHT;
        // Large bold system font set at the start of every paint; the help text swaps to
        // SystemFont.font1 afterwards.
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_LARGE);
    }

    // SPLASH START
    public void resetSplash(){
        try{
            // A failed image load is printed and skipped, so the settings below are still read and
            // the mode still set.
            imgLogo = Image.createImage("/res/menu/logo.png");
            imgSplash = Image.createImage("/res/menu/splash.png");
            imgAboutLogo = Image.createImage("/res/menu/aboutLogo.png");
        }catch (Exception io){
            io.printStackTrace();
        }
        // Loads the saved flags before the menu first shows, so the options screen opens in the
        // saved state.
        readSettings();
        MENU_MODE = SPLASH;
    }

    public void storeSettings(){
        try {
            // Passing true creates the store the first time, so the record count below can be
            // zero.
            soundSettings = RecordStore.openRecordStore("GameSettings",true);
            byte[] record=null;

            ByteArrayOutputStream bout = new ByteArrayOutputStream(60);
            DataOutputStream dout = new DataOutputStream(bout);

            // Record layout is two booleans, sound then vibrate; readSettings reads them back in
            // that same order.
            dout.writeBoolean(onoffs);
            dout.writeBoolean(onoffv);

            dout.flush();
            dout.close();
            record=bout.toByteArray();
            dout.close();
            // The store holds one record, read back as id 1: it is overwritten when present and
            // added on first save.
            if(soundSettings.getNumRecords()>0)
                soundSettings.setRecord(1, record, 0,record.length);
            else
                soundSettings.addRecord(record, 0,record.length);

            soundSettings.closeRecordStore();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void readSettings(){
        try {
            soundSettings = RecordStore.openRecordStore("GameSettings",true);
            if(soundSettings.getNumRecords()>0){
                // Record 1 is the one written by storeSettings or by the else branch below.
                byte[] record=soundSettings.getRecord(1);
                DataInputStream din = new DataInputStream(new ByteArrayInputStream(record));
                this.onoffs = din.readBoolean();
                this.onoffv = din.readBoolean();
                din.close();
            }else{
                byte[] record=null;
                ByteArrayOutputStream bout = new ByteArrayOutputStream(60);
                DataOutputStream dout = new DataOutputStream(bout);
                // Empty store: both flags default to on and are written at once, so later reads
                // find a record.
                onoffs = true;
                onoffv = true;
                dout.writeBoolean(onoffs);
                dout.writeBoolean(onoffv);
                dout.flush();
                dout.close();
                record=bout.toByteArray();
                dout.close();

                soundSettings.addRecord(record, 0,record.length);
            }
            soundSettings.closeRecordStore();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void resetMainMenu(){
        // imgSplash is nulled when the splash ends, so the menu background is reloaded only then
        // and kept afterwards.
        try{if(imgSplash==null){imgSplash = Image.createImage("/res/menu/menuBg.png");}
            imgName= Image.createImage("/res/menu/name.png");
        }catch (Exception io){
        }
        // The buttons are built once, on the first visit; later calls only lay them out again.
        if (butContinue==null){

            butContinue = new Button(0,0,"/res/menu/continue0.png","/res/menu/continue1.png");
            butNewGame = new Button(0,0,"/res/menu/play0.png","/res/menu/play1.png");
            butOption = new Button(0,0,"/res/menu/option0.png","/res/menu/option1.png");
            butHelp = new Button(0,0,"/res/menu/help0.png","/res/menu/help1.png");
            butAbout = new Button(0,0,"/res/menu/about0.png","/res/menu/about1.png");
            butExit = new Button(0,0,"/res/menu/exit0.png","/res/menu/exit1.png");


            // Subtraction binds tighter than the shift, so this is (WIDTH-102)/2, the x that
            // centres a 102-wide image: WIDTH 240 gives 69.
            butSoundon = new Button(WIDTH-102>>1,135,"/res/menu/soundon0.png","/res/menu/soundon1.png");
            butSoundoff = new Button(WIDTH-110>>1,135,"/res/menu/soundoff0.png","/res/menu/soundoff1.png");
            butVibrateon = new Button(WIDTH-137>>1,butSoundon.y+50,"/res/menu/vibrateon0.png","/res/menu/vibrateon1.png");
            butVibrateoff = new Button(WIDTH-140>>1,butSoundon.y+50,"/res/menu/vibrateoff0.png","/res/menu/vibrateoff1.png");
            buttonHome= new Button(WIDTH-65,HEIGHT-30, "/res/menu/homeIcon0.png","/res/menu/homeIcon1.png");
        }

        // With a game to resume, six buttons fit by starting at y 55 with a 36 step (55, 91, 127,
        // 163, 199, 235). Otherwise five buttons start at 58 with a 45 step (58, 103, 148, 193,
        // 238).
        if(isContinue){
            butContinue.setXY(WIDTH-butContinue.width>>1,55);
            butNewGame.setXY(WIDTH-butNewGame.width>>1,butContinue.y+36);
            butOption.setXY(WIDTH-butOption.width>>1,butNewGame.y+36);
            butHelp.setXY(WIDTH-butHelp.width>>1,butOption.y+36);
            butAbout.setXY(WIDTH-butAbout.width>>1,butHelp.y+36);
            butExit.setXY(WIDTH-butExit.width>>1,butAbout.y+36);
        }else{
            butNewGame.setXY(WIDTH-butNewGame.width>>1,58);
            butOption.setXY(WIDTH-butOption.width>>1,butNewGame.y+45);
            butHelp.setXY(WIDTH-butHelp.width>>1,butOption.y+45);
            butAbout.setXY(WIDTH-butAbout.width>>1,butHelp.y+45);
            butExit.setXY(WIDTH-butExit.width>>1,butAbout.y+45);
        }
        MENU_MODE = MAIN_MENU;
    }


    public void resetOptions(){
    }
    /**
     * The help text box is built once: its wrapped line count is measured against the box width
     * when it is created.
     */
    public void resetHelp(){
        try{
            if (buttonHelpData==null){
                imgHelpBox = Image.createImage("/res/menu/helpBox.png");
                // A 190 by 210 area at (20,81) with no images, marked movable so it can be
                // dragged.
                buttonHelpData = new Button(20,81,190,210,-1, -1);
                buttonHelpData.setMovable(true);
                buttonHelpData.nameX = 20;
                buttonHelpData.nameY = 81;
                buttonHelpData.name ="Memorize the instructions that appear on the screen and repeat it in the same order.\n\nFor keypad use the keys 2,4,6,8 to navigate and 5 to select.";
                noofline = SystemFont.findLines(buttonHelpData.name,SystemFont.font1,buttonHelpData.width);
            }
            // Keeps the text anchored to the box's current y on every entry.
            buttonHelpData.nameY = buttonHelpData.y;
        }catch(Exception e){
            e.printStackTrace();
        }

    }
    public void resetAbout(){
    }
    public void resetMode(int gameMode){
        switch(gameMode){
            case SPLASH:
                resetSplash();
                break;
            case MAIN_MENU:
                // Only reached with a null background right after the splash. The options and
                // about headings load only here, and paint's OPTIONS case needs imgOptionHeading.
                if (imgSplash==null){
                    try {
                        imgSplash = Image.createImage("/res/menu/menuBg.png");
                        imgOptionHeading = Image.createImage("/res/menu/option0.png");
                        imgaboutHeading = Image.createImage("/res/menu/aboutHeading.png");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                resetMainMenu();
                break;
            case OPTIONS:
                resetOptions();
                break;
            case HELP:
                resetHelp();
                break;
            case ABOUT:
                resetAbout();
                break;
        }
        // Set after the reset call as well, so the requested mode wins even where a reset method
        // left it unchanged.
        MENU_MODE = gameMode;
        dc.resetAdSetXY();
    }
    /**
     * A press only records which button is under the finger and sets selectIndex or optionIndex;
     * the action runs on release.
     */
    protected void pointerPressed(int x,int y){
        boolean result = false;
        switch(MENU_MODE)
        {
            case MAIN_MENU:
                // Continue is tested only while it is shown; the tests then go down the menu in
                // screen order and stop at the first hit.
                if(isContinue){
                    result = butContinue.isPressed(x, y);
                    if (result){
                        selectIndex=0;
                    }
                }
                if (!result) {
                    result = butNewGame.isPressed(x, y);
                    if (!result) {
                        result = butOption.isPressed(x, y);
                        if (!result) {
                            result = butHelp.isPressed(x, y);
                            if (!result) {
                                result = butAbout.isPressed(x, y);
                                if(!result){
                                    if((result = butExit.isPressed(x,y)))
                                        selectIndex=5;
                                }else
                                    selectIndex=4;
                            }else
                                selectIndex=3;
                        }else
                            selectIndex=2;
                    }else
                        selectIndex=1;
                }
                break;
            case OPTIONS:{
                // Only the button for the flag's current value is drawn, so only that one is
                // hit-tested.
                if(onoffs){
                    result = butSoundon.isPressed(x,y);
                    if(result)
                        optionIndex = 0;
                }else{
                    result = butSoundoff.isPressed(x,y);
                    if(result)
                        optionIndex = 0;
                }
                if(onoffv){
                    result = butVibrateon.isPressed(x,y);
                    if(result)
                        optionIndex = 1;
                }else{
                    result = butVibrateoff.isPressed(x,y);
                    if(result)
                        optionIndex = 1;
                }
                if (!result){
                    result = buttonHome.isPressed(x,y);
                }
            }
            break;
            case HELP:{
				result = buttonHelpData.isPressed(x, y);

                // A touch in the 30-pixel strip on the right edge, level with the text box,
                // records touchY on the box.
                if (!result && x>WIDTH-30 && y>buttonHelpData.y && y<buttonHelpData.y+buttonHelpData.height){
                    buttonHelpData.touchY = y;
                }
				if (!result){
					result = buttonHome.isPressed(x,y);
				}
			}
			break;
            case ABOUT:{
				result = buttonHome.isPressed(x,y);
			}
			break;
        }
    }
    protected void pointerDragged(int x,int y){

    }
    /**
     * Release runs the action chosen on press: selection() reads the selectIndex that
     * pointerPressed set.
     */
    protected void pointerReleased(int x,int y){
        boolean result = false;
        switch(MENU_MODE)
        {
            case MAIN_MENU:
                // Exit is tested first, ahead of the other menu buttons.
                result = butExit.isReleased(x,y);
                if(result){
                    selection();
                }else{
                    if(isContinue){
                        result = butContinue.isReleased(x, y);
                        if (result)
                            selection();
                    }
                    if (!result) {
                        result = butNewGame.isReleased(x, y);
                        if (result)
                            selection();
                        else  {
                            result = butOption.isReleased(x, y);
                            if (result)
                                selection();
                            else{
                                result = butHelp.isReleased(x, y);
                                if (result)
                                    selection();
                                else{
                                    result = butAbout.isReleased(x, y);
                                    if(result)
                                        selection();
                                }
                            }
                        }
                    }
                }
                break;
            case OPTIONS:{
                // A release on the button shown flips its flag, so the button for the other value
                // is drawn next frame.
                if(onoffs){
                    result = butSoundon.isReleased(x,y);
                    if(result)
                        onoffs = false;
                }else{
                    result = butSoundoff.isReleased(x,y);
                    if(result)
                        onoffs = true;
                }

                if(onoffv){
                    result = butVibrateon.isReleased(x,y);
                    if(result)
                        onoffv = false;
                }else{
                    result =butVibrateoff.isReleased(x,y);
                    if(result)
                        onoffv = true;
                }

                if (!result){
                    result = buttonHome.isReleased(x,y);
                    if(result)
                        resetMainMenu();
                }

                // Saved on every release on this screen, including one that hits no button.
                storeSettings();
			}
			break;
            case HELP:{

				// Home just sets the mode here, since the menu's images and buttons already exist.
				result = buttonHome.isReleased(x,y);
                if(result)
                    MENU_MODE = MAIN_MENU;
                else{
                    result = buttonHelpData.isReleased(x, y);
                }

            }
            break;
            case ABOUT:{
                result = buttonHome.isReleased(x,y);
                if(result)
                    MENU_MODE = MAIN_MENU;
            }
            break;
        }
    }

    private void selection(){
        switch(selectIndex){
            case 0:
                //Continue

                    dc.continueGame();

                // Game play resumes in the play mode saved before the menu was shown.
                dc.PLAY_MODE = dc.LASTPLAY_MODE;
                dc.GAME_MODE = dc.GAME_PLAY;
                break;
            case 1:{
                //New Game
                dc.timingCounter = 0;
                dc.level = 1;
                dc.isSinglePlayer = true;
                dc.isSingleHandSet = false;
                for (int i = 0; i < dc.randLevel.length; i++)
                    dc.randLevel[i] = 0;
                dc.initGame();
                // Continue appears in the main menu from now on.
                isContinue = true;
            }
            break;
            case 2:
                resetMode(OPTIONS);
                break;
            case 3:
                resetMode(HELP);
                break;
            case 4:
                resetMode(ABOUT);
                break;
            case 5:
                // Sound channels 0 to 2 are stopped and the flags saved before the midlet exits.
                dc.stopSound(0);
                dc.stopSound(1);
                dc.stopSound(2);
                storeSettings();
                dc.midlet.exit();
                break;
			case CHECK_SAMEPHONE:
				dc.onClickBannerAd();
				break;
        }

    }

    /**
     * dc.KEY is cleared on every return path, so each key is handled once.
     */
    public void input(int key){
        // Left soft key and star are swallowed on every screen.
        if (key == dc.KEY_LEFT_SOFT || key== Canvas.KEY_STAR) {
            dc.KEY = 0;
            return;
        }
        // Right soft key and pound return to the main menu from options, help and about; on the
        // splash or main menu they do nothing.
        if (key == dc.KEY_RIGHT_SOFT || key== Canvas.KEY_POUND){
            switch(MENU_MODE){
                case OPTIONS:
                case HELP:
                case ABOUT:
                    resetMainMenu();
                    break;
                case SPLASH:
                default:
                    break;
            }
            dc.KEY = 0;
            return;
        }

        if (key==Canvas.KEY_NUM1){
        }
        if (key==Canvas.KEY_NUM2){
            switch (MENU_MODE) {
                case MAIN_MENU:{
                    System.out.println("checking menu");
                    if(isContinue){
                        // Up, with Continue shown, steps back through 0..6 with wrap: 0 becomes
                        // (0+6)%7 = 6, and 1 becomes 0.
                        selectIndex = (selectIndex + 6) % 7;
                    }else{
                        // Without Continue, index 0 is skipped: 1 goes to 0 and is then set to 6,
                        // so focus cycles 1..6.
                        selectIndex--;
                        if (selectIndex==0)
                            selectIndex = 6;
                    }
                }
                break;
                case OPTIONS:
                    // Options focus cycles 0, 1, 2 with wrap.
                    if (optionIndex>0)
                        optionIndex--;
                    else
                        optionIndex =2;
                    break;
            }
            dc.KEY = 0;
            return;
        }

        if (key==Canvas.KEY_NUM8){
            switch (MENU_MODE) {
                case MAIN_MENU:{
                    if(isContinue){
                        // Down with Continue: 6 becomes 7%7 = 0; without it, 6 goes to 7 and is
                        // reset to 1.
                        selectIndex = (selectIndex + 1) % 7;
                    }else{
                        selectIndex ++;
                        if (selectIndex==7)
                            selectIndex = 1;
                    }
                }
                break;
                case OPTIONS:
                    if (optionIndex<2)
                        optionIndex++;
                    else
                        optionIndex = 0;
                    break;
            }
            dc.KEY = 0;
            return;
        }

        if (key==Canvas.KEY_NUM5){
            switch (MENU_MODE) {
                case MAIN_MENU:{
                    selection();
                }
                break;
                case OPTIONS:
                    // Fire toggles the focused flag and saves it; focus 2 opens the ad only when
                    // dc.buttonAd exists.
                    if(optionIndex==0){
                        onoffs = !onoffs;
                    }else if(optionIndex==1){
                        onoffv = !onoffv;
                    }else if(optionIndex==2){
                        if(dc.buttonAd!=null)
                            dc.onClickBannerAd();
                    }
                    storeSettings();
                    break;
				case HELP:{
					if(dc.buttonAd!=null)
						dc.onClickBannerAd();
				}
					break;
				case ABOUT:{
					if(dc.buttonAd!=null)
						dc.onClickBannerAd();
				}
					break;
            }

        }
        dc.KEY = 0;
    }

    public void run(){

        switch(MENU_MODE){
            case SPLASH:
                // The splash ends once dc.counter passes 60; paint switches from logo to splash
                // art at 40. Nulling imgSplash makes resetMode load the menu background.
                if(dc.counter>60){
                    imgSplash = null;
                    resetMode(MAIN_MENU);
                    dc.refreshTheBannerAd();
                }
                break;
        }
    }
    public void paint(Graphics g){
        g.setFont(font);
        switch(MENU_MODE){
            case SPLASH:
                // For the first 40 counts the logo is drawn centred on a white fill; after that
                // the full-screen splash image.
                if(dc.counter<40){
                    g.setColor(0xffffff);
                    g.fillRect(0,0, WIDTH,HEIGHT);

                    g.drawImage(imgLogo, WIDTH>>1,HEIGHT>>1, Graphics.HCENTER|Graphics.VCENTER);
                }else{
                    g.drawImage(imgSplash,0,0, Graphics.TOP|Graphics.LEFT);
                }
                break;
            case MAIN_MENU:
                g.drawImage(imgSplash,0,0, Graphics.TOP|Graphics.LEFT);
                g.drawImage(imgName,5,HEIGHT-55, Graphics.TOP|Graphics.LEFT);
                if(isContinue)
                    butContinue.paint(g);
                butNewGame.paint(g);
                butOption.paint(g);
                butHelp.paint(g);
                butAbout.paint(g);
                butExit.paint(g);

                // Focus highlight: a button still in state 0 is drawn again in state 1, then set
                // back to 0. The keypad focus shows that way, and a button already pressed by
                // touch is left as drawn.
                if (isContinue) {
                    if (selectIndex == 0) {
                        if(butContinue.buttonState==0){
                            butContinue.buttonState = 1;
                            butContinue.paint(g);
                            butContinue.buttonState = 0;
                        }
                    }
                }
                switch (selectIndex) {
                    case 1:
                        if(butNewGame.buttonState==0){
                            butNewGame.buttonState = 1;
                            butNewGame.paint(g);
                            butNewGame.buttonState = 0;
                        }
                    break;
                    case 2:
                        if(butOption.buttonState==0){
                            butOption.buttonState = 1;
                            butOption.paint(g);
                            butOption.buttonState = 0;
                        }
                    break;
                    case 3:
                        if(butHelp.buttonState==0){
                            butHelp.buttonState = 1;
                            butHelp.paint(g);
                            butHelp.buttonState = 0;
                        }
                    break;
                    case 4:
                        if(butAbout.buttonState==0){
                            butAbout.buttonState = 1;
                            butAbout.paint(g);
                            butAbout.buttonState = 0;
                        }
                    break;
                    case 5:
                        if(butExit.buttonState==0){
                            butExit.buttonState = 1;
                            butExit.paint(g);
                            butExit.buttonState = 0;
                        }
                    break;

                }
                break;
                case OPTIONS:
                    g.drawImage(imgSplash,0,0, Graphics.TOP|Graphics.LEFT);
                    g.drawImage(imgName,5,HEIGHT-55, Graphics.TOP|Graphics.LEFT);
                    // Heading centred: WIDTH 240 with a 100-wide image gives x 70.
                    g.drawImage(imgOptionHeading,WIDTH-imgOptionHeading.getWidth()>>1,80,Graphics.TOP|Graphics.LEFT);
                    if(onoffs){
                        butSoundon.paint(g);
                    }else{
                        butSoundoff.paint(g);
                    }

                    if(onoffv){
                        butVibrateon.paint(g);
                    }else{
                        butVibrateoff.paint(g);
                    }

                    // The focus highlight goes on whichever sound or vibrate button is shown;
                    // focus 2 gets none here.
                    if(optionIndex==0){
                        if(onoffs){
                            if(butSoundon.buttonState==0){
                                butSoundon.buttonState=1;
                                butSoundon.paint(g);
                                butSoundon.buttonState=0;
                            }
                        }else{
                            if(butSoundoff.buttonState==0){
                                butSoundoff.buttonState=1;
                                butSoundoff.paint(g);
                                butSoundoff.buttonState=0;
                            }
                        }
                    }else if(optionIndex==1){
                        if(onoffv){
                            if(butVibrateon.buttonState==0){
                                butVibrateon.buttonState=1;
                                butVibrateon.paint(g);
                                butVibrateon.buttonState=0;
                            }
                        }else{
                            if(butVibrateoff.buttonState==0){
                                butVibrateoff.buttonState=1;
                                butVibrateoff.paint(g);
                                butVibrateoff.buttonState=0;
                            }
                        }
                    }
                    buttonHome.paint(g);
				break;
			case HELP:{
                g.drawImage(imgSplash,0,0, Graphics.TOP|Graphics.LEFT);
                // Centred box, moved down 11 pixels: with HEIGHT 320 and a 200-high box, y is
                // 60+11 = 71.
                g.drawImage(imgHelpBox,WIDTH-imgHelpBox.getWidth()>>1,(HEIGHT-imgHelpBox.getHeight()>>1)+11, Graphics.TOP | Graphics.LEFT);

                // The help button's state is cleared so it is drawn as a plain heading at y 56,
                // not highlighted.
                butHelp.buttonState = 0;
                butHelp.paint(g, (WIDTH - butHelp.width) >> 1, 56);

                g.setColor(0x582313);
                g.setFont(SystemFont.font1);
				// Draws the help text at the box's name position, wrapped to the box width.
				SystemFont.drawText(buttonHelpData.name, g, buttonHelpData.nameX, buttonHelpData.nameY, buttonHelpData.width, 1);

                buttonHome.paint(g);
			}
			break;
            case ABOUT:
                g.drawImage(imgSplash,0,0, Graphics.TOP|Graphics.LEFT);
                g.drawImage(imgName,5,HEIGHT-55, Graphics.TOP|Graphics.LEFT);
                // The about logo is loaded only on the splash path and may be missing, so it is
                // drawn only when present.
                if (imgAboutLogo != null) {
                    g.drawImage(imgAboutLogo, WIDTH - imgAboutLogo.getWidth() >> 1, 50, Graphics.LEFT | Graphics.TOP);
                }
                buttonHome.paint(g);
                break;
        }

    }
}
