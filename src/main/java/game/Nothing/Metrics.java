/*
 * A base for screens that holds the left, right and fire commands, paints them over the scene, and
 * turns presses and keys into command actions. Each frame, update first handles a pending press.
 * Within that press it checks the command bar, then two 80x50 toggle regions and an on-screen menu
 * button. It then checks keys 5, 12 and 13 in that order. A command runs its action when it has
 * one, and otherwise passes its target to goTo. goTo and the other input hooks do nothing here.
 * The static fields are shared game counters: the static initializer sets mode to 1, and clears
 * zeroes all of them.
 */
package game.Nothing;

import game.Static;

import javax.microedition.lcdui.Graphics;

public class Metrics {

   
    public boolean dirty;
 	public MenuItem leftCommand;
 	public MenuItem rightCommand;
 	public MenuItem fireCommand;
    /**
     * Set only through setScrolling.
     */
    public boolean hideSelection;
    
    
    public static int mode;
    public static int score;
    public static int moves;
    public static int timer;
    
    public static byte phase;
    public static byte flag;
    public static byte turn;
    public static byte level;
    /**
     * Set when the first toggle region switches sound off, so that toggling back can switch sound
     * on again.
     */
    public static boolean armed;
    
    
    

    /**
     * Starts mode at 1, while clears sets it to 0.
     */
    public static void cinitclone() {
        mode = 1;
        armed = false;
    }

    public void onKeyPressed(int keyCode) {
    }

    public void onKeyReleased(int keyCode) {
    }

    public void onShow() {
    }

    public void goTo(int id) {
    }

    /** Receives the id of a popup-menu item that has no action. */
    public void handleCommand(int command) {
    }

    public void onSelect(int index, boolean activated) {
    }

    public void setScrolling(boolean scrolling) {
        hideSelection = scrolling;
    }

    /**
     * The scene is drawn before the command labels, so the labels stay visible.
     */
    public void paint(Graphics g) {
        game.Nothing.main.gameCanvas.drawScene(g);
        game.Nothing.main.gameCanvas.renderer.paintCommands(g, leftCommand, rightCommand, fireCommand);
    }

    /**
     * Clears the pending press and touch flags and the selection before running, so the same press
     * is not handled twice; a null command does nothing.
     */
    private void activate(MenuItem command) {
        if (command != null) {
            game.Nothing.main.gameCanvas.pressPending = false;
            game.Nothing.main.gameCanvas.touchPending = false;
            game.Nothing.main.gameCanvas.resetSelection();
            if (command.action != null) {
                command.action.perform();
            } else {
                goTo(command.target);
            }
        }
    }

    public void update() {
        if (game.Nothing.main.gameCanvas.pressPending) {
        	
        	  // press inside the command bar
        	  boolean hitCommand = game.Nothing.main.gameCanvas.inRegion(
                      0,
                      game.Nothing.main.gameCanvas.buttons[0].y+game.Nothing.main.gameCanvas.menuY,
                      game.Nothing.main.gameCanvas.width - 1,
                      game.Nothing.main.gameCanvas.reservedHeight);
        	  
        	  if (hitCommand) {
        		 		  
        		 // Slot 0 is the left command, 1 the right and 2 the fire command; other values
        		 // are ignored.
        		 switch (game.Nothing.main.gameCanvas.renderer.selectedCommand()) {
 
					case 0:
						  activate(leftCommand);
						break;

					case 1:
						activate(rightCommand);
						// With no right command, activate(null) does nothing, so a press on the
						// right slot falls back to the left command, but only while this is the
						// current screen.
						if (rightCommand == null && leftCommand != null) {
							if (game.Nothing.main.gameCanvas.currentScreen == this) {
								if (leftCommand.action != null) {
									leftCommand.action.perform();
								} else {
									goTo(leftCommand.target);
								}
								game.Nothing.main.gameCanvas.pressPending = false;
							}
						}
						break;

					case 2: 		 		
			        	  activate(fireCommand);
			        	break;

					default:
						break;
					}
        		  
        	  }
        	
        	
        	
             // Two 80x50 regions sit side by side at menuY, starting at x 0 and x 80.
             if (game.Nothing.main.gameCanvas.pointerDown()) {
                if (game.Nothing.main.gameCanvas.inRegion(0, game.Nothing.main.gameCanvas.menuY, 80, 50)) {
                    // Turning the toggle off re-enables sound only if armed; turning it on while
                    // sound is enabled disables sound and records that in armed.
                    if (ProgressTracker.toggled) {
                        if (armed) {
                            SoundSettings.enabled = true;
                        }
                    } else if (SoundSettings.enabled) {
                        armed = true;
                        SoundSettings.enabled = false;
                    }
                    game.Nothing.main.gameCanvas.pressPending = false;
                    ProgressTracker.toggled = !ProgressTracker.toggled;
                   game.Nothing.main.gameCanvas.display.sizeChanged(0,0);
                    game.Nothing.main.gameCanvas.touchPending = false;
                }
                if (game.Nothing.main.gameCanvas.inRegion(80, game.Nothing.main.gameCanvas.menuY, 80, 50)) {
                    if (!ProgressTracker.toggled) {
                        ProgressTracker.toggled = true;
                        // flags[4] mirrors the toggle: 1 when on, 0 when off.
                        ProgressTracker.getInstance().flags[4] = 1;
                        game.Nothing.main.gameCanvas.display.redraw();
                        game.Nothing.main.gameCanvas.upgrades.refresh = true;
                        // Autosave follows the toggle only while the game session is the current
                        // screen.
                        if (game.Nothing.main.gameCanvas.currentScreen == GameSession.getInstance()) {
                            Profile.current().session = GameSession.getInstance();
                            Profile.autoSave = true;
                        }
                    } else {
                        ProgressTracker.toggled = false;
                        ProgressTracker.getInstance().flags[4] = 0;
                        game.Nothing.main.gameCanvas.display.redraw();
                        if (game.Nothing.main.gameCanvas.currentScreen == GameSession.getInstance()) {
                            Profile.autoSave = false;
                        }
                    }
                    game.Nothing.main.gameCanvas.pressPending = false;
                    game.Nothing.main.gameCanvas.touchPending = false;
                }
            }
         
           // on-screen menu button next to the touch spot
            if (Screen.pointers > 0) {
            	
                // The menu button is a 50x35 area left of the touch spot, 2 px below it, and is
                // skipped on the four screens that hasMenuButton lists.
                if (game.Nothing.main.gameCanvas.hasMenuButton()
                        && game.Nothing.main.gameCanvas.inRegion(game.Nothing.main.gameCanvas.touchSpot.x - 50, game.Nothing.main.gameCanvas.touchSpot.y + 2, 50, 35)) {     
                    // Runs the game session menu's action directly, whichever screen is current.
                    GameSession.getInstance().menu.action.perform();
                    game.Nothing.main.gameCanvas.pressPending = false;
                    game.Nothing.main.gameCanvas.touchPending = false;
                }                
            }
            
            
        }

        
        
        // Only the first matching branch runs in a frame: key 5, then 12, then the touch-mode
        // check, then 13.
        if (game.Nothing.main.gameCanvas.isKeyDown(5)) {
        	
            // Key 5 prefers the right command and falls back to the left one only on the current
            // screen.
            if (rightCommand != null) {
                game.Nothing.main.gameCanvas.resetSelection();
                if (rightCommand.action != null) {
                    rightCommand.action.perform();
                } else {
                    goTo(rightCommand.target);
                }
            } else if ((leftCommand != null) && (game.Nothing.main.gameCanvas.currentScreen == this)) {
                if (leftCommand.action != null) {
                    leftCommand.action.perform();
                } else {
                    goTo(leftCommand.target);
                }
            }
        } else if (game.Nothing.main.gameCanvas.isKeyDown(12)) {
            if (leftCommand != null) {
                if (leftCommand.action != null) {
                    leftCommand.action.perform();
                } else {
                    goTo(leftCommand.target);
                }
            }
        } else if (game.Nothing.main.gameCanvas.touchMode) {
            // In touch mode the latched keyStates[13] also triggers fire, and it is cleared so it
            // fires once.
            if (game.Nothing.main.gameCanvas.isKeyDown(13) || game.Nothing.main.gameCanvas.keyStates[13]) {
                game.Nothing.main.gameCanvas.keyStates[13] = false;
                if (fireCommand != null) {
                    if (fireCommand.action != null) {
                        fireCommand.action.perform();
                    } else {
                        goTo(fireCommand.target);
                    }
                }
            }
        } else if ((game.Nothing.main.gameCanvas.isKeyDown(13)) && (fireCommand != null)) {
            if (fireCommand.action != null) {
                fireCommand.action.perform();
            } else {
                goTo(fireCommand.target);
            }
        }
    }

    /**
     * Resets every static counter and the armed flag; mode goes to 0, not its initial 1.
     */
    public static void clears() {
        mode = 0;
        score = 0;
        moves = 0;
        timer = 0;
        phase = 0;
        flag = 0;
        turn = 0;
        level = 0;
        armed = false;
    }

    static {
        // Registers this class under id 36 and applies the initial static values.
        Static.regClass(36);
        cinitclone();
    }
}
