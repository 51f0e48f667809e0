package pl.syvavia.blackstories.listeners;

/**
 * Callback invoked when the language panel is hidden.
 */
public interface OnLanguageOpenListener {

    /**
     * Only hiding is reported; there is no callback for showing the panel.
     */
    public void OnLanguagePanelHide();

}
