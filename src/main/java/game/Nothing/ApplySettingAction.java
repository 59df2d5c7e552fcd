package game.Nothing;

public final class ApplySettingAction
implements Task {
    private final byte mode;
    private final ItemRecord source;

    ApplySettingAction(ItemRegistry registry, byte mode, ItemRecord record) {
        this.mode = mode;
        this.source = record;
    }

    @Override
    public final void perform() {
        // Mode 2 writes the record id to PrimarySettings, and every other mode writes it to
        // SecondarySettings.
        if (this.mode == 2) {
            PrimarySettings.selectedId = this.source.id;
        } else {
            SecondarySettings.selectedId = this.source.id;
        }
    }
}
