/*
 * Holds each display text and resource name as a public static non-final field, so a screen reads
 * the current value each time and any assignment at run time changes it for all readers. The two
 * path methods return fixed roots that differ only by the trailing slash, so callers add the
 * separator themselves in one case and not the other.
 */
package game.Nothing;

/**
 * Texts and resource names the screens read: one constant a field. Bundle names are resource
 * files under getResourceDir(); fonts are under getBasePath() + "/font/".
 */
public final class Strings {
    // Image bundles (PackedImageBundle.load / open).
    public static String battleBundleName = "battle";
    public static String gridBundle = "grid";
    public static String bubbleBundle = "bubble";
    public static String coinBundle = "coin";
    public static String roomImagePack = "room";
    public static String fontBundle = "fonts";

    // BattleScreen: commands 0 leave, 1 cancel, 2 step back; texts over the units.
    public static String idleMenuLabel = "Rời khỏi";
    public static String waitMenuLabel = "Hủy";
    public static String selectMenuLabel = "Quay lại";
    public static String pageAcceptedText = "Đồng ý!";
    public static String pageRejectedText = "Từ chối!";
    public static String tradeRequestTitle = "Lời mời trao đổi";

    // ItemGridScreen: soft keys, options menu and prompts.
    public static String boardMenuLabel = "Menu";
    public static String boardEnterLabel = "Vào";
    public static String boardExitLabel = "Thoát";
    public static String leaveRoomLabel = "Rời phòng";
    /**
     * Same text as refreshLabel and farmRefresh, but a separate field: reassigning one leaves the
     * other two unchanged.
     */
    public static String boardRefreshLabel = "Làm mới";
    public static String loadingListText = "Đang tải danh sách...";
    public static String findBoardLabel = "Tìm bàn số";
    public static String passwordLabel = "Mật khẩu";
    public static String enterPasswordLabel = "Nhập mật khẩu";
    public static String changeAreaLabel = "Đổi khu vực";

    // GridScreen: id 0 closes, id 1 uses the selected cell.
    public static String closeLabel = "Đóng";
    public static String useLabel = "Sử dụng";
    public static String notEnough = "Không đủ số lượng";

    // Item details in the info panel.
    public static String amountText = "Số lượng: ";
    /**
     * Prefix texts here end in a space and suffix texts begin with one, so a number is joined
     * without a separator: amountText + 5 gives "Số lượng: 5", and 100 + currencyText gives "100
     * xu".
     */
    public static String priceText = "Giá: ";
    public static String currencyText = " xu";
    public static String levelSuffix = " cấp";
    public static String rangeLabel = "Phạm vi: ";
    public static String valueLabel = "Giá trị: ";
    /**
     * Same text as currencyText and goldSuffix, yet a separate field, so each can be reassigned on
     * its own.
     */
    public static String valueSuffix = " xu";
    public static String numberLabel = "Số thứ tự: ";

    // Items dialog: the actions offered for an item.
    public static String useOneLabel = "Dùng 1 cái";
    public static String useTwoLabel = "Dùng 2 cái";
    public static String useOnLabel = "Dùng lên mục tiêu";
    public static String viewLabel = "Xem riêng";
    public static String primaryLabel = "Chọn ô chính";
    public static String secondaryLabel = "Chọn ô phụ";
    public static String applyLabel = "Đặt vào ô";

    // Main menu entries (MenuRefresher).
    public static String syncLabel = "Đồng bộ";
    public static String itemsLabel = "Hành trang";
    public static String roomsLabel = "Phòng chơi";
    public static String shopLabel = "Cửa hàng";
    public static String refreshLabel = "Làm mới";
    public static String farmLabel = "Nông trại";
    // GameSession: the session item (auto settings), the sound toggle, account and item lines; the touch toggles.
    public static String autoText = "Auto";
    public static String soundText = "Âm thanh";
    public static String autoSaveText = "Tự lưu";
    /**
     * A suffix like the others: a count of 3 followed by gemSuffix reads "3 lượng".
     */
    public static String gemSuffix = " lượng";
    public static String balanceText = "Bạn có: ";
    public static String useHint = "Chọn để sử dụng";

    // Menus and dialogs.
    public static String exitText = "Thoát";
    public static String confirmLabel = "Đồng ý";
    public static String confirmText = "Bạn có đồng ý yêu cầu này không?";

    // RoomMenuScreen.
    public static String enterText = "Vào phòng";
    public static String profileText = "Thông tin";
    public static String menuText = "Menu";
    public static String selectText = "Chọn";
    /**
     * Same text as backLabel, which Purchases puts on its left command; the two fields are not
     * linked.
     */
    public static String backText = "Trở về";
    public static String roomText = "Phòng";
    public static String headerTitle = "Chọn phòng";
    public static String headerLeft = "Phòng";
    public static String headerRight = "Trạng thái";
    /**
     * Each of these three tables has eight entries, so an index outside 0 to 7 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] roomTitles = {"Khu vực 1", "Khu vực 2", "Khu vực 3", "Khu vực 4", "Khu vực 5", "Khu vực 6", "Khu vực 7", "Khu vực 8"};
    public static String[] shortRoomTitles = {"KV1", "KV2", "KV3", "KV4", "KV5", "KV6", "KV7", "KV8"};
    public static String[] groupNames = {"Nhóm 1", "Nhóm 2", "Nhóm 3", "Nhóm 4", "Nhóm 5", "Nhóm 6", "Nhóm 7", "Nhóm 8"};

    // TopUpMenu: titles 0 top-up list, 1 exchange tabs, 2 status page.
    public static String[] menuLabels = {"Nạp tiền", "Đổi xu", "Tài khoản"};
    /**
     * Two entries, so a tab index must be 0 or 1.
     */
    public static String[] tabLabels = {"Đổi sang xu", "Đổi sang lượng"};
    public static String altLabel = "Đổi";
    public static String backLabel = "Trở về";
    public static String statusTitle = "Tài khoản";
    public static String goldSuffix = " xu";
    /**
     * Appended after a day count, so 30 becomes "30 ngày".
     */
    public static String timeSuffix = " ngày";
    public static String namePrefix = "Tên: ";
    public static String healthPrefix = "Sức khỏe: ";
    public static String scratchTag = "#ten";
    public static String scratchReplace = "#ten";
    public static String dialogTitle = "Xác nhận";
    public static String napTitle = "Nạp thẻ";
    public static String inputTitle = "Nhập số lượng";
    /**
     * Purchases reads cardFields[type] for both a field's row label and its input prompt, so a
     * PurchaseItem type must be 0 or 1, or painting the form and opening the input throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] cardFields = {"Số seri", "Mã thẻ"};

    // Network messages.
    public static String connectFailed = "Mất kết nối tới máy chủ.";

    // Farm (GridPanel, Controller).
    public static String farmBuild = "Xây";
    public static String farmPlace = "Đặt";
    public static String farmRefresh = "Làm mới";
    public static String farmNextPage = "Trang sau";
    public static String farmClear = "Xóa";
    public static String farmTransfer = "Chuyển cho";
    /**
     * farmBlock and farmPage end in a space, so farmPage + 2 reads "Trang 2" without extra
     * joining.
     */
    public static String farmBlock = "Khối ";
    public static String farmPage = "Trang ";
    public static String farmResult = "Kết quả: ";

    /**
     * No trailing slash: fonts live under getBasePath() + "/font/", which gives "/res/font/".
     */
    public static String getBasePath() {
        return "/res";
    }

    /**
     * Ends with a slash, so a bundle name is appended directly: "/res/" + coinBundle gives
     * "/res/coin".
     */
    public static String getResourceDir() {
        return "/res/";
    }
}
