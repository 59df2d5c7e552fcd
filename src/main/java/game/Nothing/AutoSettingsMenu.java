package game.Nothing;

import game.Nothing.main.GameCanvas;
import game.Static;

import java.util.Vector;

/**
 * Serves as both the auto settings menu and each of its entries. Option -1 builds the menu, and
 * any other value selects what perform does.
 */
public final class AutoSettingsMenu implements Task
{
    static long timestamp;
    private GameSession owner;
    private static short counter;
    private int option;
    private String[] labels = {" Tắt Auto", " Bật Auto", " Thời gian: ", " (giây)", " Giới thiệu", " Phiên bản Avatar Test\nAuto hôn + Auto đánh nhau + Auto tăng sức khỏe\nTác giả: Sample Dev\nwap.sample.example", " Khoảng cách"};
    private String[] suffixes = {"", "", "", "", " hôn", " đánh nhau", ""};
    /**
     * Seven flags, created by cinitclone and set to null by clears. The last slot is handled apart
     * from the others.
     */
    public static boolean[] toggles;
    public static int delaySeconds;

    static {
        Static.regClass(33);
        cinitclone();
    }

    AutoSettingsMenu(GameSession owner) {
        this.owner = owner;
        this.option = -1;
    }

    public AutoSettingsMenu(GameSession owner, int option) {
        this.owner = owner;
        this.option = option;
    }

    public static int firstEnabledIndex() {
        // Scans every flag except the last one and returns -1 when none is set.
        for (int i = 0; i < toggles.length - 1; ++i) {
            if (!toggles[i]) continue;
            return i;
        }
        return -1;
    }

    public static boolean isLastFlagSet() {
        return toggles[toggles.length - 1];
    }

    /**
     * Flips the chosen flag and clears the other first six, so at most one of them stays on.
     * Choosing 4 or 5 also resets the delay to 5.
     */
    private void toggleOption(int selected) {
        if (selected == 4 || selected == 5) {
            delaySeconds = 5;
        }
        for (int i = 0; i < this.suffixes.length - 1; ++i) {
            if (i == selected) {
                AutoSettingsMenu.toggles[i] = !AutoSettingsMenu.toggles[i];
                continue;
            }
            AutoSettingsMenu.toggles[i] = false;
        }
    }

    @Override
    public final void perform() {
        // Runs before any option is handled, so a distance set through option 11 lasts only until
        // the next perform.
        GameCanvas.distance = 100;
        if (this.option < 0) {
            Vector menuItems = new Vector();
            // Only flags 4 and 5 get entries. Each label names the change that selecting it will
            // make.
            for (int i = 4; i < AutoSettingsMenu.toggles.length - 1; ++i) {
                menuItems.addElement(new MenuItem(new StringBuffer().append(AutoSettingsMenu.toggles[i] ? this.labels[0] : this.labels[1]).append(this.suffixes[i]).toString(), new AutoSettingsMenu(this.owner, i)));
            }
            menuItems.addElement(new MenuItem(new StringBuffer().append(this.labels[2]).append(Integer.toString(delaySeconds)).append(this.labels[3]).toString(), new AutoSettingsMenu(this.owner, 7)));
            short[] iconIds = null;
            // Icon ids are stored in the same order as their menu entries. The array stays null
            // when there are no extra items.
            if (GameSession.extraItems != null && GameSession.extraItems.size() > 0) {
                iconIds = new short[GameSession.extraItems.size()];
                for (int i = 0; i < GameSession.extraItems.size(); ++i) {
                    ItemInfo info = (ItemInfo)GameSession.extraItems.elementAt(i);
                    iconIds[i] = (short)info.iconId;
                    menuItems.addElement(new MenuItem(info.name, new IndexedAction(null, i)));
                }
            }
            menuItems.addElement(new MenuItem(this.labels[4], new AutoSettingsMenu(this.owner, 8)));
            menuItems.addElement(GameSession.getInstance().backItem);
            main.canvas.menu.open(menuItems, 0, iconIds);
        } else if (this.option == 7) {
            main.canvas.inputDialog.prompt(new StringBuffer().append(this.labels[2]).append(this.labels[3]).toString(), new AutoSettingsMenu(this.owner, 9), 1);
        } else if (this.option == 8) {
            main.canvas.showMessage(this.labels[5]);
        } else if (this.option == 9) {
            try {
                int value = Integer.parseInt(main.canvas.inputDialog.getText());
                // Values below 2 and text that is not a number leave the previous delay unchanged.
                if (value >= 2) {
                    delaySeconds = value;
                }
            }
            catch (Exception exception) {
                // empty catch block
            }
        } else if (this.option == 10) {
            main.canvas.inputDialog.prompt(new StringBuffer().append(this.labels[6]).append(":").toString(), new AutoSettingsMenu(this.owner, 11), 1);
        } else if (this.option == 11) {
            try {
                int value = Integer.parseInt(main.canvas.inputDialog.getText());
                // Values below 2 and text that is not a number leave the distance unchanged.
                if (value >= 2) {
                    GameCanvas.distance = value;
                }
            }
            catch (Exception exception) {
                // empty catch block
            }
        } else if (this.option == 6) {
            // The last flag toggles on its own without touching the others.
            toggles[6] = !toggles[6];
        } else {
            this.toggleOption(this.option);
        }
    }

    public static void cinitclone() {
        timestamp = 0L;
        counter = 0;
        toggles = new boolean[7];
        delaySeconds = 5;
    }

    public static void clears() {
        timestamp = 0L;
        counter = 0;
        toggles = null;
        delaySeconds = 0;
    }
}
