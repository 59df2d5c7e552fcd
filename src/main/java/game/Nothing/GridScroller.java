/*
 * Tracks a scrollable grid of cells and a selected cell index, advanced once per frame by
 * update(). init must run first: it records the geometry, derives the row and column counts and
 * the scroll limits, resets the scroll positions and sizes the ScrollBar. Each update reads keypad
 * flags and pointer state from GameCanvas, moves the selection with wraparound or drags the
 * content, and reports selections and scrolling to the current screen through activeView. It then
 * eases scrollY and scrollX toward targetY and targetX and passes them to the ScrollBar. The
 * scroll positions are static, so all instances share them, and clears() resets them.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Static;

public final class GridScroller {
  public int originX;
  public int originY;
  public int maxScrollY;
  private int width;
  public int visibleHeight;
  private int visibleWidth;
  private int columns;
  private int rows;
  private int columnWidth;
  private int rowHeight;
  private int left;
  public int top;
  public boolean active;
  private int itemCount;
  public int offsetX;
  public int offsetY;
  private int maxScrollX;
  /**
   * Scroll offset that is drawn; static, so every instance reads and writes the same value.
   */
  public static int scrollY;
  /**
   * Offset that scrollY moves toward; when not dragging, scrollY closes half the remaining gap
   * each frame.
   */
  public static int targetY;
  public static int scrollX;
  public static int targetX;
  private int selected;
  public boolean initialized = false;
  /**
   * Time of the last press inside the grid; update measures elapsed from it in hundredths of a
   * second.
   */
  private long pressTime;
  private long frameCount = 0L;
  private boolean keyMoved;
  private int pressScrollY = 0;
  private int pressScrollX = 0;
  /**
   * Fling speed in tenths of a unit per frame: each frame without a drag adds velocity/10 to
   * targetY and keeps four fifths of the velocity.
   */
  public int velocity;
  /**
   * Pointer Y taken at the press and then every third tick while dragging; the fling on release is
   * measured from it.
   */
  private int sampleY;
  public boolean dragging = false;
  private boolean touchSelected = false;
  private long sampleFrame = 0L;

  static {
    Static.regClass(7);
    cinitclone();
  }

  /**
   * columnWidth and rowHeight must be nonzero because they divide the content size. Example:
   * height 300, rowHeight 40 and visibleHeight 200 give rows 7 and maxScrollY 100; content shorter
   * than the viewport clamps the limit to 0, so it cannot scroll.
   */
  public final void init(int left, int top, int columnWidth, int rowHeight, int width, int height, int visibleWidth, int visibleHeight, int itemCount)
  {
    this.left = left;
    this.top = (top + GameCanvas.topOffset);
    this.rows = (height / rowHeight);
    this.columns = (width / columnWidth);
    this.itemCount = itemCount;
    this.columnWidth = columnWidth;
    this.rowHeight = rowHeight;
    this.width = width;
    this.visibleHeight = visibleHeight;
    this.visibleWidth = visibleWidth;
    this.selected = 0;
    targetY = 0;
    scrollY = 0;
    this.maxScrollY = (height - this.visibleHeight);
    if (this.maxScrollY < 0) {
      this.maxScrollY = 0;
    }
    targetX = 0;
    scrollX = 0;
    this.maxScrollX = (width - this.visibleWidth);
    if (this.maxScrollX < 0) {
      this.maxScrollX = 0;
    }
    initialized = true;
    active = true;
    // The bar gets the full and the visible height so its thumb matches the viewport share.
    ScrollBar.getInstance().setLength(height, this.visibleHeight);
    this.frameCount = 0L;
  }

  /**
   * Sets the selection and recomputes the scroll targets so that cell is centred.
   */
  public final void select(int index)
  {
    selected = index;
    centerCursor();
  }

  /**
   * Unless the scroller is active and no overlay or popup is up, only the frame count and the
   * published session and view change. currentScreen must implement Metrics, or the cast throws.
   */
  public final void update()
  {
    this.frameCount += 1L;
    GameCanvas.session = this;
    GameCanvas.activeView = (Metrics) GameCanvas.currentScreen;
    if (active && !GameCanvas.overlay.active && GameCanvas.popup == null)
    {
      this.keyMoved = false;
      // numeric keypad: 8 and 2 move by a row, 6 and 4 by a single cell
      if (GameCanvas.keys[8])
      {
        // Moving down a row past the end wraps to 0. Example: columns 4 and itemCount 10 take
        // index 8 to 12, which becomes 0.
        selected += columns;
        if (selected >= itemCount) {
          selected = 0;
        }
      }
      else if (GameCanvas.keys[2])
      {
        // Moving up from the first row wraps to the last item. Example: index 1 with columns 4
        // gives -3, which becomes itemCount - 1.
        selected -= columns;
        if (selected < 0) {
          selected = (itemCount - 1);
        }
      }
      else if (GameCanvas.keys[6])
      {
        selected++;
        if (selected >= itemCount) {
          selected = 0;
        }
      }
      else if (GameCanvas.keys[4])
      {
        selected--;
        if (selected < 0) {
          selected = (itemCount - 1);
        }
      }
      if (GameCanvas.keys[4] || GameCanvas.keys[6] || GameCanvas.keys[8] || GameCanvas.keys[2])
      {
        this.keyMoved = true;
        GameCanvas.activeView.onSelect(selected, true);
        // Clearing the four flags consumes the key, so the next frame moves only if GameCanvas
        // sets a flag again.
        GameCanvas.keys[4] = false;GameCanvas.keys[6] = false;GameCanvas.keys[8] = false;GameCanvas.keys[2] = false;
      }
      if (GameCanvas.touchEnabled)
      {
        // A press counts only inside the visible grid rectangle. Its flag is consumed so the press
        // is handled once, and the scroll positions at that moment become the base for the drag
        // deltas.
        if (GameCanvas.pointerPressed && GameCanvas.inRegion(left, top, width, visibleHeight))
        {
          GameCanvas.pointerPressed = false;
          pressTime = System.currentTimeMillis();
          pressScrollY = scrollY;
          pressScrollX = scrollX;
          // A fling is measured from this press, not from a sample of an earlier one.
          sampleY = GameCanvas.pointerY;
          dragging = true;
          this.velocity = 0;
        }
        // In hundredths of a second, so 20 means 200 ms.
        long elapsed = (System.currentTimeMillis() - pressTime) / 10L;
        if (dragging)
        {
          int deltaY = GameCanvas.getDragDeltaY();
          int deltaX = GameCanvas.getDragDeltaX();
          if (GameCanvas.pointerDragged)
          {
            if (GameCanvas.tick % 3 == 0)
            {
              sampleY = GameCanvas.pointerY;
              sampleFrame = this.frameCount;
            }
            this.velocity = 0;
            // The target is the position at the press plus the drag distance. Example:
            // pressScrollY 0 and deltaY -30 give -30, out of range, so the half-speed line makes
            // it -15.
            targetY = (pressScrollY + deltaY);
            targetX = (pressScrollX + deltaX);
            // beyond the edges the content follows the pointer at half speed
            if ((targetY < 0) || (targetY > maxScrollY)) {
              targetY = (pressScrollY + deltaY / 2);
            }
            if ((targetX < 0) || (targetX > maxScrollX)) {
              targetX = (pressScrollX + deltaX / 2);
            }
            // Only X is floored here; Y may go outside its limits while dragging and springs back
            // after release.
            if (targetX < 0) {
              targetX = 0;
            }
            scrollY = targetY;
            scrollX = targetX;
            if (elapsed < 20L)
            {
              // The content row under the pointer times columns gives the first index of that row.
              // Example: targetY 100, pointer 60 below top, rowHeight 40 gives row 4; with columns
              // 3 that is 12, and a column offset of 70 with columnWidth 50 adds 1 to make 13.
              selected = ((targetY + GameCanvas.pointerY - top) / rowHeight * columns);
              if (columns > 1) {
                selected += (targetX + GameCanvas.pointerX - left) / columnWidth;
              }
              if (selected < 0) {
                selected = 0;
              }
              if (selected >= rows * columns) {
                selected = (rows * columns - 1);
              }
              touchSelected = true;
              GameCanvas.activeView.onSelect(selected, false);
            }
            // Movement under 20 * scale on both axes counts as a tap; larger movement marks the
            // view as scrolling.
            if ((MathUtil.abs(deltaY) < 20 * Widget2.scale) && (MathUtil.abs(deltaX) < 20 * Widget2.scale))
            {
              if ((elapsed > 10L) && (elapsed < 20L)) {
                GameCanvas.activeView.setScrolling(false);
              }
            }
            else {
              GameCanvas.activeView.setScrolling(true);
            }
          }
          if (GameCanvas.pointerReleased)
          {
            dragging = false;
            int frames = (int)(this.frameCount - sampleFrame);
            int distance;
            // A fling needs more than 40 units of movement since the last sample, a sample under
            // 10 frames old, and a target strictly inside the limits. Example: sampleY 300,
            // release at 200, frames 4 gives 100 / 4 * 10 = 250, so the target then moves 25, 20,
            // 16 and so on.
            if ((MathUtil.abs(distance = sampleY - GameCanvas.pointerY) > 40) && (frames < 10) && (targetY > 0) && (targetY < maxScrollY)) {
              this.velocity = (distance / frames * 10);
            }
            sampleFrame = -1L;
            // A tap on release confirms the selection, passing whether this press chose it by
            // touch.
            if ((MathUtil.abs(deltaY) < 20 * Widget2.scale) && (MathUtil.abs(deltaX) < 20 * Widget2.scale))
            {
              GameCanvas.activeView.onSelect(selected, touchSelected);
              touchSelected = false;
            }
            GameCanvas.activeView.setScrolling(false);
          }
        }
      }
      if (this.keyMoved) {
        centerCursor();
      }
      // Released, the view glides halfway to its target each frame; a fling carries the target
      // on and slows down, and the target springs back inside the edges.
      if (!dragging) {
        targetY += this.velocity / 10;
        this.velocity = this.velocity * 4 / 5;
        // Clamping after the fling step makes an out-of-range drag spring back inside
        // 0..maxScrollY.
        targetY = Math.max(0, Math.min(targetY, maxScrollY));
        targetX = Math.max(0, Math.min(targetX, maxScrollX));
        // Example: target 100 and scroll 0 give 50, then 75, then 88; a gap of 1 halves to 0, so
        // the scroll lands exactly on the target.
        scrollY = targetY - (targetY - scrollY) / 2;
        scrollX = targetX - (targetX - scrollX) / 2;
      }
      ScrollBar.getInstance().updatePosition(scrollY, targetY);
    }
  }

  private void centerCursor()
  {
    // The row top minus half the viewport plus half a row centres the row. Example: selected 9,
    // columns 3, rowHeight 40, visibleHeight 200 give 120 - 100 + 20 = 40, then clamped to
    // 0..maxScrollY.
    targetY = (selected / columns * rowHeight - visibleHeight / 2 + rowHeight / 2);
    if (targetY < 0) {
      targetY = 0;
    }
    if (targetY > maxScrollY) {
      targetY = maxScrollY;
    }
    // on the first and last row the scroll position jumps directly
    if ((selected / columns > rows - 1) || (selected / columns == 0)) {
      scrollY = targetY;
    }
    // The same centring on the horizontal axis, using the column selected % columns.
    targetX = (selected % columns * columnWidth - visibleWidth / 2 + columnWidth / 2);
    if (targetX < 0) {
      targetX = 0;
    }
    if (targetX > maxScrollX) {
      targetX = maxScrollX;
    }
    if ((selected % columns > columns - 1) || (selected % columns == 0)) {
      scrollX = targetX;
    }
  }

  public static void cinitclone() {}

  /**
   * Resets only the four shared static positions; instance limits and selection stay as they are.
   */
  public static void clears()
  {
    scrollY = 0;
    targetY = 0;
    scrollX = 0;
    targetX = 0;
  }
}
