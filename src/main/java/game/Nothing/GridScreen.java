/*
 * A singleton overlay that draws a grid of cells over a parent screen and lets the player pick one
 * with the canvas cursor. Calls must come in order: enter stores the parent screen, setCells
 * supplies the values and sizes the cursor, and then update, paint and goTo rely on both being
 * set. The close command (id 0) dismisses the parent. The use command (id 1) closes the parent and
 * passes the selected index to the game controller, unless the selected cell holds zero.
 */
package game.Nothing;

import game.Static;

import javax.microedition.lcdui.Graphics;

public final class GridScreen extends Screen {

	public static GridScreen instance;
	/**
	 * Side of one square cell in pixels, fixed in the constructor from the canvas scale and width.
	 */
	private int cellSize;
	private int columns = 5;
	/**
	 * Starts at 7; the constructor lowers it when seven rows would not fit the free height.
	 */
	private int rows = 7;
	/**
	 * Values given by setCells; a zero at the selected index blocks the use command with a
	 * message.
	 */
	private int[] cells;
	private Screen parentScreen;

	public static GridScreen getInstance() {
		if (instance == null)
			instance = new GridScreen();
		return instance;
	}

	public final void enter(Screen parentScreen) {
		super.close();
		this.parentScreen = parentScreen;
		selectedIndex = 0;
	}

	public final void goTo(int id) {
		switch (id) {
			// Id 0 belongs to the fire (close) command and id 1 to the right (use) command, both
			// created in the constructor.
			case 0:
				game.Nothing.main.gameCanvas.cursor.active = false;
				parentScreen.close();
				return;
			case 1:
				if (cells[selectedIndex] == 0) {
					game.Nothing.main.gameCanvas
							.showMessage(Strings.notEnough);
					return;
				}
				game.Nothing.main.gameCanvas.cursor.active = false;
				parentScreen.close();
				GameController.getInstance().use(GameSession.useAction,
						selectedIndex);
				break;
		}
	}

	public GridScreen() {
		fireCommand = new MenuItem(Strings.closeLabel, 0);
		rightCommand = new MenuItem(Strings.useLabel, 1);

		cellSize = 20;
		if (game.Nothing.main.gameCanvas.cellScale > 0) {
			// With a scale of 2 the cells are 60 px; a scale of 0 keeps the 20 px default.
			cellSize = (game.Nothing.main.gameCanvas.cellScale) * 30;
		}
		// Narrow screens override any scaled size, so width 175 always gives 15 px cells.
		if (game.Nothing.main.gameCanvas.width < 176) {
			cellSize = 15;
		}
		// shrink the row count so the grid fits above the reserved area
		if ((rows * cellSize) > (game.Nothing.main.gameCanvas.height - game.Nothing.main.gameCanvas.reservedHeight)) {
			// Example: height 240, reserved 40, cell 30 gives 7*30=210 > 200, so rows = 200/30 =
			// 6.
			rows = (game.Nothing.main.gameCanvas.height - game.Nothing.main.gameCanvas.reservedHeight)
					/ cellSize;
		}
	}

	public final void onSelect(int index, boolean activated) {
		// A first tap only selects a cell; tapping the already selected cell runs the use command.
		if (activated && selectedIndex == index) {
			if (rightCommand != null) {
				rightCommand.select();
			}
		}
		super.onSelect(index, activated);
	}

	public final void setCells(int[] cells) {
		this.cells = cells;
		// The cursor origin sits 4 px inside the frame drawn in paint; the content height counts
		// only full rows of cells, and the visible height loses 30 px when the canvas scale is 0.
		game.Nothing.main.gameCanvas.cursor.init(
				game.Nothing.main.gameCanvas.centerX - (cellSize * columns + 10) / 2 + 4,
				game.Nothing.main.gameCanvas.centerY - cellSize * rows / 2, cellSize, cellSize,
				columns * cellSize, (cells.length / columns) * cellSize, cellSize
						* columns, cellSize * rows - ((game.Nothing.main.gameCanvas.cellScale == 0) ? 30
						: 0), cells.length);

	}

	public final void update() {
		game.Nothing.main.gameCanvas.cursor.update();
		super.update();
	}

	public final void pause() {
		parentScreen.pause();
	}

	public final void paint(Graphics g) {
		g.translate(0, 0);
		g.setClip(0, 0, game.Nothing.main.gameCanvas.width, game.Nothing.main.gameCanvas.height);

		// The parent is painted first, so the frame and grid appear on top of it.
		parentScreen.paint(g);
		game.Nothing.main.gameCanvas.renderer.paintFrame(g, game.Nothing.main.gameCanvas.centerX
				- (cellSize * columns + 10) / 2, game.Nothing.main.gameCanvas.centerY - cellSize
				* rows / 2, cellSize * columns + 10, cellSize * rows);

		game.Nothing.main.gameCanvas.renderer.paintGrid(g, cellSize, columns, rows,
				dirty, selectedIndex, cells);

		super.paint(g);
	}

	public static void cinitclone() {
	}

	public static void clears() {
		// The next getInstance then builds a fresh grid, re-reading the canvas size.
		instance = null;
	}

	static {
		Static.regClass(39);
		cinitclone();
	}
}
