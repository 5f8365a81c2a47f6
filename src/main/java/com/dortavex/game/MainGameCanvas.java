/*
 * Runs a side-scrolling train shooter on one full-screen canvas, where the static screen field
 * picks the state that paint draws: story and level selection, play, full-screen ad, game over,
 * level up, life over or game complete. Key and touch handlers set flags such as onHold, ismove
 * and buletDirection. A timer task started by startTimer drives the game, while move scrolls the
 * train and enemies. During play, paint reads level columns into enemies, spawns trees and enemy
 * bullets, draws everything and runs the collision checks. Events that end a run or level set
 * skipAction and switch to FullScreenAd, and advertisementsCallBack turns that code into the next
 * screen.
 */
package com.dortavex.game;

import com.dortavex.RoadAttack.CommanFunctions;
import com.dortavex.RoadAttack.Constants;
import com.dortavex.RoadAttack.LevelManager;
import com.dortavex.RoadAttack.LevelSelection;
import com.dortavex.RoadAttack.MainCanvas;
import com.dortavex.RoadAttack.RoadAttack;
import com.dortavex.RoadAttack.ScrollableTextFieldExt;
import com.dortavex.matrix.Matrix;
import com.dortavex.matrix.MatrixListner;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainGameCanvas extends Canvas implements AdvertisementsListner,MatrixListner  {
	
	 /**
	  * Screen codes compared against the static screen field; paint, move and the input handlers
	  * all branch on them.
	  */
	 int levelSelectionScreen =0;
	 int GameScreen=1;
	 int GameOverScreen=2;
	 int FullScreenAd=3;
	 int LevelUpScreen=4;
	 int gameCompleteScreen=5;
	 int lifeOverScreen=6;
	 
	/**
	 * While true on the level-selection screen, paint shows the story text, and the first key or
	 * tap only clears it.
	 */
	boolean StoryPage;
	ScrollableTextFieldExt field;
	
	Font font;
	 int StarTmer;
	/**
	 * Shared static state, starting at 0, the level-selection code.
	 */
	public static int screen =0;
	private Timer timer;
	Image background;
	Image background1;
	Image pause;
	Image resume;
	Image backButton;
	
	int screenWidth;
	int screenHeight;
	
	Image trainImg;
	Image engineImg;
	
	public Advertisements advertisements;
    RoadAttack midlet;
    
    /**
     * Filled in the constructor from the ad heights; the story field and the touch hit tests are
     * laid out around them.
     */
    public static int topAddHeight;
	public static int bottomAddHeight;
	public static MainGameCanvas mainGameCanvas;
	
	
  Image[] keypad;
    Image gameOverImg;
   Image lifeOverImg;
   Image levelUpImg;
    Image gameComplete;
    
 // for button press
	 int skipAction;
	
	 int backX;
	 
	// game classess instances
	 int boggiX;
	 /**
	  * Right edge of the train; paint draws the first car ending here and each later car further
	  * left.
	  */
	 int changeX;
	player player;     // player
	 Bullet bulet[] ;
	 int  MAXBULET=10;
	 int MAXENEMY=10;
	 
	 int buletDirection;          // for left button  , buletDirection =0
	 Enemy enemy1[];
	 int  enemyNo ;
	
	 /**
	  * 1 while the run control is held; move scrolls only then.
	  */
	 int onHold;                // to scroll buggis
	 
	 /**
	  * Rest position for the idle shake: when not held, move steps changeX by 5 away from it and
	  * back, so changeX swings between shakingX-5 and shakingX.
	  */
	 int shakingX;
	int treeType;
	Tree tree[];
	
	Image run;
	Image down;
	Image fire;
	Image up;
	 
	
	Image Helicopter;
	
	  Image gape;
	 Image spriteImg;
	 Image lifeImg;
     Image destobject;
     Image jugaadgape;
     
     Sprite enginesSprite;
	 Sprite  gapeSprite[];
	 Sprite runSprite;
	 Sprite downSprite;
	 Sprite fireSprite;
	 Sprite trainSprite[];
	 
	 Sprite heliSprite;
	 Sprite connectorSprite[];
	 Sprite lifeSprite;
	 Sprite destSprite;
	 Sprite upSprite;
	 
	 /**
	  * Health bar width in pixels; it starts at half the screen and each enemy bullet hit removes
	  * 30.
	  */
	 int lifeWidth;
	 int score;
	 
	 /**
	  * Helicopter y; paint lowers it 5 px per frame until it reaches train height, then drops
	  * heliSprite.
	  */
	 int copterY;
	 int spriteIndex;
	 
	 int animCounter;
	 int counter;
	 
	 int timecount;
	 
	 boolean isAnimation;
	
	 EnemyBullet enemyBullet[];
	 Animation animation;
	  boolean playerDead;
	  
	  boolean isEnemyNull=true; 
	  
	  // for second part of level
	  Matrix matrix;
	 /**
	  * The level grid is MAXROWS by MAXCOLS; a cell value of 1 to 5 spawns an enemy of type 0 to 4
	  * when its column is read.
	  */
	 int MAXROWS=6;
	 int MAXCOLS=150;
	 int [][]arr;
	
	String Level[] ={ "/res/level/level_1.txt" ,"/res/level/level_2.txt" ,"/res/level/level_3.txt" ,
			"/res/level/level_4.txt" ,"/res/level/level_5.txt" ,"/res/level/level_6.txt", "/res/level/level_7.txt"
			,"/res/level/level_8.txt" ,"/res/level/level_9.txt","/res/level/level_10.txt"};
	  
	 boolean ismove;
	/**
	 * Frames since the last column read. Starting at 0, the first read comes on the fifth moving
	 * frame and later reads come every fourth.
	 */
	int readCounter;
	/**
	 * Column index; it is incremented before each read, so reading starts at column 1.
	 */
	int countCols ;
	 LevelSelection levelSelection;
	 boolean levelUp;
	 int levelNo=1;
	 int MaxLevel =10;
	 /**
	  * 1-based level in play; Level[currentLevel - 1] is the file loaded for it.
	  */
	 int currentLevel = 1;
	 LevelManager levelManager;
	 
	 int lifeX;
	 /**
	  * Hearts left, out of 3; paint draws one full heart per remaining life.
	  */
	 int life= 3;
	 
	 /**
	  * Largest changeX that move scrolls to: the summed widths of five cars, five connectors and
	  * the engine.
	  */
	 int scrollX;
	 
	 
	 // for BackGround . work 
	 int bgX = 0;
	int bgX1;
	boolean scroll;
	/**
	 * Ticks counted by move on the level-up and life-over screens.
	 */
	int timeCounter;
	 
	/**
	 * Sizes the layout from the full-screen canvas, places the story field between the ads, loads
	 * and scales every image, builds the sprites and starts the timer.
	 */
	public MainGameCanvas(RoadAttack md){
		
		setFullScreenMode(true);
		// Static self-reference for other classes to reach this canvas.
		mainGameCanvas = this;
		
		 screenWidth = getWidth();
		 screenHeight = getHeight();	
		 // Set only after full-screen mode: MicroEmulator keeps the size its first getWidth() gave.
		 lifeWidth = screenWidth*50/100;
		 bgX1 = -screenWidth;
		 
		 midlet = md;
		 field=new ScrollableTextFieldExt();
		 advertisements = Advertisements.getInstanse(midlet, screenWidth, screenHeight, this,this,RoadAttack.isRFWP);
			topAddHeight = advertisements.getTopAddHeight();
		 bottomAddHeight = advertisements.getBottomAddHeight();
	 		// Height left between the two ad strips; the story field fits in it with a 10 px
	 		// margin and starts 6 px below the top ad.
	 		int gameArea = screenHeight - (topAddHeight + bottomAddHeight);
		 field.setWidthHeight(CommanFunctions.getPercentage(screenWidth, 96),gameArea - 10 );
		 field.setXYCordinate(CommanFunctions.getPercentage(screenWidth, 2), topAddHeight+6);
		 field.setText(Constants.gameStory);
		 StoryPage= true;

			// The train starts with its right edge at the screen's right edge.
			changeX= this.getWidth();
			shakingX = boggiX =changeX ;
			
			

			trainSprite = new Sprite[5];
			  connectorSprite =new Sprite[5];
			gapeSprite =new Sprite[5];
			levelManager = new LevelManager();
		try{
			  gameOverImg= Image.createImage("/res/game/gameover.png");
			  gameOverImg= CommanFunctions.scale(gameOverImg,screenWidth*60/100,screenHeight*20/100);
			  
			  lifeOverImg = Image.createImage("/res/game/lifeOver.png");
			  lifeOverImg= CommanFunctions.scale(lifeOverImg,screenWidth*60/100,screenHeight*20/100);
			  
			  levelUpImg = Image.createImage("/res/game/levelUp.png");
			  levelUpImg= CommanFunctions.scale(levelUpImg,screenWidth*60/100,screenHeight*20/100);

			  gameComplete= Image.createImage("/res/game/gamecomp.png");
			  gameComplete= CommanFunctions.scale(gameComplete,screenWidth*60/100,screenHeight*20/100);
			  
			 spriteImg = Image.createImage("/res/game/blank.png");
			  
			 backButton = Image.createImage("/res/menu/back.png");
			 backButton=CommanFunctions.scale(backButton,screenWidth*20/100,screenHeight*12/100);
				
			background1= Image.createImage("/res/game/back2.png");
			background1=CommanFunctions.scale(background1, screenWidth,screenHeight);
			
			trainImg = Image.createImage("/res/game/boggi.png");
			// Each car is 1.5 screens wide and 19% of the screen high; its sprite uses the whole
			// image as one frame.
			trainImg=CommanFunctions.scale(trainImg, screenWidth+screenWidth*50/100, screenHeight*19/100);
			
			for (int i = 0; i < 5; i++) {
				trainSprite[i]= new Sprite(trainImg,screenWidth+screenWidth*50/100, trainImg.getHeight());
			}
			
			engineImg = Image.createImage("/res/game/engine.png");
			engineImg = CommanFunctions.scale(engineImg, screenHeight, screenHeight*19/100);
			
			enginesSprite= new Sprite(engineImg,screenHeight, screenHeight*19/100);
			
			run = Image.createImage("/res/game/left_button.png");
			// Button images hold two frames side by side, so a frame is half the image width;
			// frame 1 is shown while pressed, frame 0 on release.
			int width = run.getWidth()/2;
			int height = run.getHeight();
			
			down = Image.createImage("/res/game/down_button.png");
			fire = Image.createImage("/res/game/fire_button.png");
			up = Image.createImage("/res/game/up_button.png");
			
			upSprite = new Sprite(up,width,height);
			
			runSprite = new Sprite(run,width,height);
			downSprite = new Sprite(down,width,height);
			fireSprite = new Sprite(fire,width,height);
			
			
			Helicopter = Image.createImage("/res/game/Helicopter.png");
			// Fixed 124x40 frames; paint cycles frames 0 to 3.
			heliSprite = new Sprite(Helicopter,124,40);
			
			gape = Image.createImage("/res/game/connector.png");
			gape = CommanFunctions.scale(gape,30,screenHeight*19/100);
			
			lifeImg = Image.createImage("/res/game/heart.png");
			// Frame 0 is a full heart and frame 1 an empty one.
			lifeSprite = new Sprite(lifeImg,12,12);
			
			
			for (int i = 0; i < 5; i++) {
				connectorSprite[i]= new Sprite(gape,30, screenHeight*19/100);
			}
			
			jugaadgape  = Image.createImage("/res/game/gape.png");
			jugaadgape = CommanFunctions.scale(jugaadgape,10,5);
			
			for (int i = 0; i < 5; i++) {
				gapeSprite[i]= new Sprite(jugaadgape,10, 5);
			}
			
			destobject = Image.createImage("/res/game/rock1.png");
			
			destSprite = new Sprite(destobject,56,46);
			
			scrollX = trainImg.getWidth() *5 + gape.getWidth()*5  + engineImg.getWidth();
			
			
			font = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_SMALL);
			
			player = new player(screenWidth-50,screenHeight/2 - 40);
												//  player position is inside the first trian and little up
			 this.startTimer();
			

		// Created inside the try, so an IOException from any image above leaves these arrays, the
		// matrix and the level selection unset.
		bulet = new Bullet[MAXBULET];
		enemy1 = new Enemy[MAXENEMY];
		tree = new Tree[10];
		
		enemyBullet = new EnemyBullet[MAXBULET];
		
		matrix =  new  Matrix(screenWidth,screenHeight,MAXCOLS,MAXROWS, 6 ,this,spriteImg,12);
		levelSelection = new LevelSelection(screenWidth,screenHeight,MAXROWS,MAXCOLS,MaxLevel);
		
		
		
		
		}catch (IOException ex){
			ex.printStackTrace();
		}
		
	}

	protected void paint(Graphics g){
		// advertisementsCallBack hands control to MainCanvas only when this is 1, so while this
		// canvas paints, ad callbacks are handled here.
		RoadAttack.midlet.fulladSkipAction  =2;

		if(screen ==GameScreen){
			// Only on a 240x320 screen is the bottom ad hidden during play; other screens always
			// show it.
			if(screenWidth==240 &&  screenHeight==320){
				this.advertisements.setShowBottomAdd(false);
			}
	}else{
			this.advertisements.setShowBottomAdd(true);
		}
		if(screen == levelSelectionScreen){
			this.startTimer();
			
			// Reset to 1 on each level-selection paint; the key and touch handlers then set it
			// from the selected level.
			currentLevel = 1;
			
			if(StoryPage){
				g.setColor(0x996666);
				g.fillRect(0, 0,screenWidth, screenHeight);
				g.setColor(0xffffff);
				
				
				drawGameStory(g);
				g.setClip(0, 0, screenWidth, screenHeight);
			    g.drawString("Press any key / touch", screenWidth/2, screenHeight - this.advertisements.getBottomAddHeight()-5, Graphics.BOTTOM | Graphics.HCENTER);
			}else{
				g.setColor(0xFFFFFF);
				levelSelection.paint(g);
				
			}
			
		}else if(screen == GameScreen){
			this.startTimer();
			g.setColor(0xffffff);
			g.fillRect(0, 0, screenWidth, screenHeight);
			
			// While running, a new level column is read every fourth frame and can spawn enemies.
			if(ismove){
				if(readCounter ==4){
					readCounter=0;
					countCols++;
					readNextRow();
				}
				readCounter++;
			}
			
			//drawBackground
			drawBackground(g);
			
				//Life bar 
			 	
			 	lifeX=0;
			 	
			 	// One heart per life slot; with life 2 the frames are 0, 0, 1, each heart placed
			 	// right of the last.
			 	for(int i=0;i<3;i++)
			 	{
				 	if(i<life)
				 	{
				 		lifeSprite.setFrame(0);
				 	}
				 	else
				 	{
				 		lifeSprite.setFrame(1);
				 	}
				 	lifeSprite.setPosition(lifeX,this.advertisements.getTopAddHeight()+5);
				 	lifeSprite.paint(g);
				 	
				 	lifeX+=lifeSprite.getWidth();
			 	}
			 	
				// Black track of half the screen width at 25% from the left, with the green health
				// of lifeWidth over it; on a 240 px screen it is 120 px, so four hits of 30 empty
				// it.
				g.setColor(0x000000);
				g.fillRect(screenWidth*25/100,this.advertisements.getTopAddHeight()+5,  (screenWidth*50/100), 15);
				
			 	g.setColor(0x008000);
			 	g.fillRect(screenWidth*25/100, this.advertisements.getTopAddHeight()+5,  lifeWidth, 15);
				 g.setColor(0x000000);
				 
				 g.drawString(""+score, screenWidth, this.advertisements.getTopAddHeight()  +10,  Graphics.TOP|Graphics.RIGHT);
				
				
			// Every 20th frame adds one tree and, unless the player is dying, one enemy bullet.
			counter++;
			if(counter ==20){
				counter =0;
						generateTree();
						
						if(!playerDead){
						generateEBulet();
						}
						
			}
			
			drawEBulet(g);
			
			drawTree(g);
			
			
			// Six slots: five cars, each with a gap sprite 30 px to its left, then the engine at
			// the far left. With changeX 240 and 360 px cars, the first car spans -120 to 240 and
			// the next starts at -150.
			boggiX =changeX;
			for (int i = 0 ; i < 6;i++) {
				if(i != 5){
					trainSprite[i].setPosition( boggiX - trainImg.getWidth(),screenHeight/2  );
						trainSprite[i].paint(g); 
						
					gapeSprite[i].setPosition( boggiX - (trainImg.getWidth() + 30),screenHeight/2 );
						gapeSprite[i].paint(g);
				}else{
						enginesSprite.setPosition(boggiX - engineImg.getWidth(), screenHeight/2);
						enginesSprite.paint(g);
				}
						boggiX -= trainImg.getWidth() + 30;
			}
			
			// The player is hidden while the helicopter intro is still on screen.
			if(heliSprite == null){
					player.paint(g);
			}
			
			
			
			
			if(heliSprite != null ){
			heliSprite.setPosition( screenWidth-124, copterY);	
			heliSprite.setFrame(spriteIndex);
			spriteIndex++;
			if(spriteIndex == 4){
					spriteIndex = 0;
			}
			
			heliSprite.paint(g);
			
			}
				if(copterY < screenHeight/2 - (trainImg.getHeight()/5) ){
					copterY += 5;
					
				}else{
					heliSprite = null;
			}
				// The hit effect stays for 10 frames after an enemy bullet lands.
				if(isAnimation){
					animCounter++;  //timer
					if(animation != null){
						animation.paint(g);
					}
					if(animCounter ==  10){
						isAnimation =false;
						animCounter=0;
					}
				}
			if(!playerDead)
				drawBulet(g);
			
			
			// Advances the death frames while playerDead is set.
			playerDead();
			
			// Touch buttons sit below the train: run at the left and fire at the right of the
			// first row, up at the left and down in the centre of the second; pointerPressed tests
			// the same rectangles.
			if(MainCanvas.isTouchEnable){
				// paint touch buttons
				
					fireSprite.setPosition(screenWidth-fireSprite.getWidth() , screenHeight/2+trainImg.getHeight() );
					downSprite.setPosition(screenWidth/2 - downSprite.getWidth()/2, screenHeight/2+trainImg.getHeight() +  runSprite.getHeight());
					runSprite.setPosition(0, screenHeight/2+trainImg.getHeight() );
					
 					upSprite.setPosition(0, screenHeight/2+trainImg.getHeight()+runSprite.getHeight() );
					
					fireSprite.paint(g);
					downSprite.paint(g);
					runSprite.paint(g);
					upSprite.paint(g);
				
			}
			
			
			// player fell below the screen
				if(player.Ycord > screenHeight){
					// Falling goes through the ad with code 3, which leads to the game-over
					// screen.
					screen  =FullScreenAd;
					skipAction =3;
				}
				
				 // Collisions run after the level check, so if the player also dies this frame,
				 // skipAction 2 replaces the level-complete code 4.
				 checkLevelComp();
				 drawEnemy(g);
				 
				 playercollision();
			
		
		}else if(screen ==FullScreenAd){
			advertisements.setShowFullScreenAdd(true);
			
		// When no full-screen ad is drawn, the skip callback runs at once so the game still moves
		// on.
		if (!advertisements.drawFullScreenAdd(g)) {
			advertisementsCallBack(Advertisements.skipAddCode);
		}
		
			
		}else if(screen == GameOverScreen){
g.setColor(0x80BDE8);
			g.fillRect(0, 0,screenWidth, screenHeight);
		
			g.drawImage(gameOverImg, screenWidth/2, screenHeight/2, (Graphics.HCENTER | Graphics.VCENTER));
						
		}else if(screen == LevelUpScreen){
g.setColor(0x80BDE8);
			g.fillRect(0, 0,screenWidth, screenHeight);
			g.drawImage(levelUpImg, screenWidth/2, screenHeight/2, (Graphics.HCENTER| Graphics.VCENTER));
		}else if(screen == gameCompleteScreen){
			
g.setColor(0x80BDE8);
			g.fillRect(0, 0,screenWidth, screenHeight);
			
			g.drawImage(gameComplete, screenWidth/2, screenHeight/2, (Graphics.HCENTER | Graphics.VCENTER));
			
		}else if(screen ==lifeOverScreen){
			
g.setColor(0x80BDE8);
			g.fillRect(0, 0,screenWidth, screenHeight);
			
			g.drawImage(lifeOverImg, screenWidth/2, screenHeight/2, (Graphics.HCENTER | Graphics.VCENTER));
		}
		// Banner ads and the back button are drawn on top of every screen but the full-screen ad;
		// the pointer handlers treat that bottom-right corner as back.
		if(screen != FullScreenAd){
		advertisements.drawAdds(g, 0, 0);
		advertisements.setShowFullScreenAdd(false);
		
		g.drawImage(backButton,screenWidth,screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
		}
		
		
	}
	
	/**
	 * Reaching the engine, tested pixel by pixel, finishes the level through the ad with code 4.
	 */
	public void checkLevelComp (){
		if(player.getPlayer().collidesWith(enginesSprite,true)){
			screen =FullScreenAd;
			skipAction =4;
			
		}
		
	}

	
/**
 * Counts frames while dying: frame 18 at count 7, frame 19 at 15, and at 35 the player returns to
 * frame 6 and the flag clears.
 */
public void playerDead(	){
	if(playerDead)
	{
		timecount++;
		if(timecount ==7)
		{
			player.spriteIndex =18;
		}
		else if(timecount ==15)
		{
			player.spriteIndex = 19;
		}
		
		else if(timecount == 35)
		{
			timecount = 0;
			player.spriteIndex = 6;
			playerDead = false;
			
		}
	}
}


	/**
	 * Resets both copies once the left one has fully scrolled on, then draws them and advances
	 * each by 5.
	 */
	public void drawBackground(Graphics g) {
		if(bgX1>=0)
		{
			bgX =0;
			bgX1 = -screenWidth;
		}
	g.drawImage(background1, bgX, 0, 0);
	g.drawImage(background1, bgX1, 0, 0);
	bgX+=5;
	bgX1+=5;
	}
	
	public void drawGameStory(Graphics g) {
		g.setColor(0xffffff);
		field.paint(g);
		g.setClip(0, 0, screenWidth, screenHeight);
	}

	/**
	 * Stores the new grid and resets the matrix to left-to-right scrolling, stopped.
	 */
	public void setLevelValues(int arr[][]) {
	this.arr = arr;
	matrix.setScrollType(Matrix.scrollLTR);
	matrix.setAutoMove(false);
	}
	
	/**
	 * Makes five passes over the current column, one for each code 1 to 5, so enemies spawn by
	 * code and not by row. Each match takes the first free slot and becomes type code-1 at x=-25.
	 * When all MAXENEMY slots are taken, that cell is dropped.
	 */
	public void readNextRow() {
			for (int row = 0; row < MAXROWS; row++) {
				if (arr[row][countCols] == 1) {
					for (int i = 0; i < MAXENEMY; i++) {
						if (enemy1[i] == null) {
							enemy1[i] = new Enemy(-25, screenHeight/2 - 40, screenWidth,0);
							break;
						}
					}

				}
			}
			
			for (int row = 0; row < MAXROWS; row++) {
				if(arr[row][countCols]==2) {
					for(int i=0;i<MAXENEMY;i++){
						if(enemy1[i] ==null){
							enemy1[i] = new Enemy(-25, screenHeight/2 - 40, screenWidth,1);
							break;
						}
					}
				
				}
			}
			for (int row = 0; row < MAXROWS; row++) {
				if (arr[row][countCols] == 3) {
					for (int i = 0; i < MAXENEMY; i++) {
						if (enemy1[i] == null) {
							enemy1[i] = new Enemy(-25, screenHeight/2 - 40, screenWidth,2);
							break;
						}
					}

				}
			}
			
			for (int row = 0; row < MAXROWS; row++) {
				if(arr[row][countCols] == 4) {
					for(int i=0;i<MAXENEMY;i++){
						if(enemy1[i] ==null){
							enemy1[i] = new Enemy(-25, screenHeight/2 - 40, screenWidth,3);
							break;
						}
					}
				
				}
			}
			for (int row = 0; row < MAXROWS; row++) {
				if(arr[row][countCols] == 5){
					for(int i=0;i<MAXENEMY;i++){
						if(enemy1[i] ==null){
							enemy1[i] = new Enemy(-25, screenHeight/2 - 40, screenWidth,4);
							break;
					}
				}
			}
		}
	}
	
	/**
	 * Advances from the current level. If it is the newest unlocked level and below MaxLevel, the
	 * next one is unlocked; with 3 unlocked and level 3 played, level 4 is unlocked and Level[3]
	 * loads. Replaying level 1 loads level 2 and leaves the unlock as it is. Passing MaxLevel
	 * shows the game-complete screen and returns before anything resets.
	 */
	public void goNextLevel() {
		levelNo = levelSelection.getUnlockedLevel();
		if (levelNo < MaxLevel) {
			if (currentLevel == levelNo) {
				levelNo++;
				currentLevel++;
				levelSelection.setUnlockedLevel(currentLevel);
				// level reset here;
				arr = levelManager.loadLevel(Level[currentLevel - 1], MAXCOLS, MAXROWS);
			} else {
				currentLevel++;
				if (currentLevel > MaxLevel) {
					screen = gameCompleteScreen;
					
					return;
				} else {
					arr = levelManager.loadLevel(Level[currentLevel - 1], MAXCOLS, MAXROWS);
				}
			}
		} else {
			currentLevel++;
			if (currentLevel > MaxLevel) {
				screen = gameCompleteScreen;
				return;
			} else {
				arr = levelManager.loadLevel(Level[currentLevel - 1], MAXCOLS, MAXROWS);
			}

		}

		// Resets the player, enemies and scroll, but keeps life, score and health, unlike
		// resetGame.
		setLevelValues(arr);
		levelUp = false;
		player = new player(screenWidth-50,screenHeight/2 - 40);
		for (int i = 0; i < MAXENEMY; i++) {
			if (enemy1[i] != null) {
				enemy1[i] = null;
			}
		}
		changeX = this.getWidth();
		onHold = 0;
		countCols = 0;
		shakingX = changeX;
	}

	
	
	/**
	 * Runs four checks: touching an enemy ends the life at once; an enemy bullet costs 30 health
	 * and ends the life at 0 or below; touching a gap makes the player fall; and a player bullet
	 * removes an enemy and scores 10.
	 */
	public void playercollision() {
		
	
		for (int i = 0; i < MAXENEMY; i++) {
			if (enemy1[i] != null) {
				if (player.getPlayer().collidesWith(enemy1[i].getEnemy(), true)) {
					enemy1[i] = null;
					enemyNo++;
				
					
					playerDead=true;
					
					lifeWidth = 0;

					screen = FullScreenAd;
					skipAction =2;
				}
			}
		}
		
		for (int i = 0; i < MAXBULET; i++) {
			if (enemyBullet[i] != null) {
				if(player!=null){
					if (enemyBullet[i].buletSprite.collidesWith(player.getPlayer(), true)) {
					enemyBullet[i] = null;

					animation = new Animation(player.Xcord, player.Ycord+10);
					isAnimation = true;
					lifeWidth -=30;
					if(lifeWidth<=0)
					{
						playerDead = true;
	
						screen = FullScreenAd;
						skipAction =2;

					}
				}
				}
			}
		}
		
		
		
		for (int i = 0; i < 5; i++) {
			if(player!=null){
			if (gapeSprite[i] != null) {
				// Pixel level false, so the gap test compares bounding rectangles.
				if (player.getPlayer().collidesWith(gapeSprite[i], false)) {
					player.playerGoesDown = true;
				}
			}
		}
		}

		
		for (int i = 0; i <MAXENEMY; i++) {
			if(player!=null){
				if(enemy1[i]!=null){
				for (int j = 0; j < MAXBULET; j++) {
					if (bulet[j] != null) {
						// Checked again because an earlier bullet in this inner loop may already
						// have removed this enemy.
						if(enemy1[i]!=null){
						if (bulet[j].buletSprite.collidesWith(enemy1[i].getEnemy(), true)) {
							enemy1[i] = null;
							bulet[j] = null;
							enemyNo++;
							score = score + 10;
							isEnemyNull = true;

						}
					}
				}
			}
			}
		}
		}
	}
	
	/**
	 * Fills the first free tree slot, one screen to the left, and alternates the type between 0
	 * and 1 for each tree placed; when all ten slots are full, nothing changes.
	 */
	public void generateTree(){
		for (int i = 0; i< 10; i++){	

			if(tree[i] == null){
				
			if(treeType ==0){
				treeType =1;
				
			}else if (treeType ==1){
				treeType =0;
				
			}
				tree[i] = new Tree(-screenWidth,screenHeight/2  + (trainImg.getHeight()/2),treeType);
				break;
			}	
		}
	}
	
	public void drawTree(Graphics g){
		for (int i = 0; i < 10; i++){
			if(tree[i] != null){
				tree[i].paint(g);
				// A tree is freed once it passes the right edge.
				if(tree[i].Xcord > screenWidth){
					tree[i] =null;	
				}	
			}	
		}
	}
	
	public void generateEnemy(){}
	
	
	
	public void drawEnemy(Graphics g){
		for ( int i = 0; i< MAXENEMY; i++){
			if(enemy1[ i] != null){
				enemy1[ i].paint(g);
			
			}
			 
		}
	}
	
	
	/**
	 * Bullet slot i is tied to enemy slot i, and only the first pair with a free bullet slot and a
	 * live enemy fires. The loop runs to MAXBULET, so MAXENEMY must stay at least MAXBULET.
	 */
	public void generateEBulet(){
		for(int i = 0 ; i <MAXBULET ; i++){
			if(enemyBullet[i] == null ){
				if(enemy1[i]!=null){
				// The bullet starts at the enemy, 10 px below its y.
				enemyBullet[i] = new EnemyBullet(enemy1[i].Xcord , enemy1[i].Ycord + 10 );
				break;
				}
			}
		}
		
	}
	
	public void drawEBulet(Graphics g ){
		for(int i =0 ; i <MAXBULET ; i ++){
			if( enemyBullet[i]!= null){
				enemyBullet[i].paint(g);
				// Freed once it leaves either side of the screen.
				if(enemyBullet[i].x > screenWidth||enemyBullet[i].x < 0){
					enemyBullet[i] = null;
				}
			}
		}
	}
	
	/**
	 * Fires from the player in the current buletDirection; with all MAXBULET bullets in flight,
	 * the press does nothing.
	 */
	public void generateBulet(){
		for(int i = 0 ; i <MAXBULET ; i ++){
			if(bulet[i] == null){
				bulet[i] = new Bullet(player.Xcord, player.Ycord + 10,  buletDirection);
				break;
			}
		}
	}
	
	public void drawBulet(Graphics g ){
		for(int i =0 ; i <MAXBULET ; i ++){
			if(bulet[i] != null){
				bulet[i].paint(g);
				if(bulet[i].x > screenWidth||bulet[i].x < 0){
					bulet[i] = null;
				}
			}
		}
	}
	
	
	protected void keyPressed(int keyCode) {
	   // This block does not return, so the same key also runs through the code checks below;
	   // currentLevel follows the 0-based levelNo of the selection.
	   if(screen ==levelSelectionScreen){
		
		if(StoryPage){
			StoryPage =false;
		}else{
		 levelSelection.keyPressed(keyCode);
			currentLevel = levelSelection.levelNo + 1;
			
		}
	    }
		
		
		
		// Back: from play it goes through the ad with code 1 after a reset; from game over or
		// level selection it sets GameScreen, resets and calls the midlet's callMainCanvas.
		if (keyCode == -7) {
			advertisements.selectAdds(false, false);
			
				if(screen == GameScreen){
					screen =FullScreenAd;
					skipAction =1;
					resetGame();
				}else if(screen == GameOverScreen||screen ==  levelSelectionScreen){
					
					screen = GameScreen;
					resetGame();
					RoadAttack.midlet.callMainCanvas();
				}
		} else if(keyCode ==-3){
		
			advertisements.selectAdds(false, false);
			
			
			// Run code, also sent by the run button: onHold makes move scroll, ismove makes paint
			// read level columns, and the matrix starts auto-moving.
			onHold = 1;
			matrix.setAutoMove(true);
			ismove = true;
			buletDirection =0;
			
		}
		
		else if(keyCode ==-4){
			advertisements.selectAdds(false, false);
			
			buletDirection =1;
		}
		
		else if(keyCode ==-1){
			advertisements.selectAdds(true, false);
			
			// A jump starts only when the player is not already jumping or falling through a gap.
			if(!player.doJump && !player.playerGoesDown)
			player.jumpPlayer();
		}
		else if(keyCode ==-5){
			generateBulet();
		}
		
		else if(keyCode == -2){
			advertisements.selectAdds(false, true);
			if(player != null){
				player.spriteIndex = 8;
			}
		}
		else {
			advertisements.selectAdds(false, false);
			
		}
		
		// Every key is also passed to the ads, then a repaint follows.
		advertisements.keyPressed(keyCode);
		repaint();
	}

	/**
	 * Any key release stops running and column reading and puts the player back on frame 6.
	 */
	protected void keyReleased(int keyCode) {
		onHold = 0;
				if(player!= null){
				player.setAnimation(false);
				player.spriteIndex = 6;
				}
				ismove =false;
				
				matrix.setAutoMove(false);
	
	}

	protected void pointerPressed(int x, int y) {
		
		if(screen == levelSelectionScreen){
			
			// A tap on the bottom-right back button acts as the back key.
			if(y>screenHeight-backButton.getHeight()&& y<screenHeight && x > screenWidth-backButton.getWidth() && x <screenWidth ){
				keyPressed(-7);
				return;
			}
			
			if(StoryPage){
				StoryPage =false;
			}else {
				levelSelection.pointerPressed(x, y);
				currentLevel = levelSelection.levelNo + 1;
				
			}
			
		}
		
		
		if(screen == GameOverScreen){
			if(y>screenHeight-backButton.getHeight()&& y<screenHeight && x > screenWidth-backButton.getWidth() && x < screenWidth){
				keyPressed(-7);
				return ;
			}
		}
		
		if(screen == GameScreen){
			
			// Taps in the top or bottom ad strip, outside the back-button width, select that ad.
			if(y>0 && y<advertisements.getTopAddHeight()){
				if(x>0 && x<screenWidth-backButton.getWidth()){
					advertisements.selectAdds(true, false);
				}
			}else if(y>screenHeight-advertisements.getBottomAddHeight() && y<screenHeight){
				if(x>0 && x<screenWidth-backButton.getWidth()){
					advertisements.selectAdds(false, true);
				}
			}else{
				advertisements.selectAdds(false, false);
			}
			
			
			if(y>screenHeight-backButton.getHeight()&& y<screenHeight && x > screenWidth-backButton.getWidth() && x <screenWidth ){
				keyPressed(-7);
				return;
			}
			
			// Run and fire are ignored while the player is dying; up and down are not.
			if(y>screenHeight/2+trainImg.getHeight() && y<screenHeight/2+trainImg.getHeight()+runSprite.getHeight() ){
					if(x>0 && x<runSprite.getWidth()){
						runSprite.setFrame(1);
						if(!playerDead){
							keyPressed(-3);
						}
					}else if(x>screenWidth-fireSprite.getWidth() && x<screenWidth){
						fireSprite.setFrame(1);
						if(!playerDead){
							keyPressed(-5);
						}
					}
				}else if(y>screenHeight/2+trainImg.getHeight()+runSprite.getHeight() && y<screenHeight/2+trainImg.getHeight()+runSprite.getHeight()*2){
					if(x>screenWidth/2 - downSprite.getWidth()/2 && x<screenWidth/2 + downSprite.getWidth()/2){
						downSprite.setFrame(1);
						keyPressed(-2);
					}else if(x>0 && x<upSprite.getWidth()){
						upSprite.setFrame(1);
						keyPressed(-1);
					}
				}
		}

		
		 advertisements.pointerPressed(x,y);
		repaint();
		
	}

	/**
	 * Any release clears all button frames and stops running, as keyReleased does.
	 */
	protected void pointerReleased(int x, int y) {
		player.setAnimation(false);
		onHold = 0;
		player.spriteIndex = 6;
		
		runSprite.setFrame(0);
		downSprite.setFrame(0);
		fireSprite.setFrame(0);
		upSprite.setFrame(0);
		ismove =false;
		
		matrix.setAutoMove(false);
		repaint();
	}
	
	
	
 
	private void startTimer() {
		if (timer == null) {
			timer = new Timer();
			// Runs GameAnimation for this canvas at once and then every 100 ms.
			timer.schedule(new GameAnimation(this), 0, 100);
		}
	}
	
	/**
	 * Cancels and clears the timer so startTimer can create a new one.
	 */
	private void endTimer() {
		System.out.println("call logo");
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
}
	
	public void move(){
		
		if(screen ==GameScreen){
		if(onHold == 1){
			player.setAnimation(true);
			
			// Steps of 15 can carry changeX up to 14 px past scrollX before the train stops.
			if(changeX <scrollX){
			changeX += 15;   // move boggis	
			}
			
			// Enemies move 10 px right per tick while running, 5 px less than the train.
			for(int i = 0; i< MAXENEMY; i++){
				if(enemy1[i] !=null){
					enemy1[i].Xcord += 10;
				}
			}
			
			shakingX = changeX;
		}else {
			
			if(changeX  < shakingX){
				changeX += 5;   //shak to right
			}else{
				changeX -= 5;    // shak to left
			}
		}
		
	
			
			
	}else if(screen ==LevelUpScreen){
		// Level-up and life-over screens go back to play after 20 calls.
		timeCounter++;
		if(timeCounter ==20){
			levelUp = false;
			screen =GameScreen;
			timeCounter =0;
		}
	}else if(screen ==lifeOverScreen){
		timeCounter++;
		if(timeCounter ==20){
			levelUp = false;
			screen =GameScreen;
			timeCounter =0;
		}
	}
	}
	
	/**
	 * Full restart of the current level state: the player, enemies, scroll, three lives, full
	 * health and zero score. It leaves arr, currentLevel, trees and bullets as they are.
	 */
	public void resetGame() {
		player = new player(screenWidth-50, screenHeight / 2 - 40);
		for (int i = 0; i < MAXENEMY; i++) {
			if (enemy1[i] != null) {
				enemy1[i] = null;
			}
		}

		changeX = this.getWidth();
		onHold = 0;
		countCols = 0;
		life = 3;
		lifeWidth = screenWidth * 50 / 100;
		score = 0;
		player.playerGoesDown = false;
		shakingX = changeX;
	}

	public void advertisementsCallBack(int status) {
	
		// Value 1 means MainCanvas owns the full-screen ad, so the callback goes there; paint sets
		// 2 while this canvas is shown.
		if (RoadAttack.midlet.fulladSkipAction == 1) {
			
			 MainCanvas.mainCanvas.advertisementsCallBack(status);
			 return;
		}else{
			if(skipAction == 1){
				screen = levelSelectionScreen; 
				backX = 0;
				RoadAttack.midlet.callMainCanvas();
			}
			else if(skipAction == 2){
		// On the last life, code 2 leads to game over without taking a life; otherwise it takes
		// one, refills health and shows the life-over screen.
		if(life <=1){
				screen = GameOverScreen;
				return;
			}else{
				life--;
				lifeWidth = screenWidth*50/100;
				screen = lifeOverScreen;
			}
			}else if(skipAction == 3){
				screen = GameOverScreen;
			}else if(skipAction == 4){
				// LevelUpScreen is set first, but goNextLevel may replace it with the
				// game-complete screen.
				screen = LevelUpScreen;
				enemyNo =0;
				goNextLevel();
			}
		
			
			
			skipAction =-1;
		}
		repaint();
	
	}
	
	/**
	 * Public hook that lets other objects ask this canvas to repaint.
	 */
	public void doRepaint() {

		repaint();
	}
	

	/**
	 * Matrix callback; every response code is ignored.
	 */
	public void matrixResponse(int responseCode) {
		
	}

}
