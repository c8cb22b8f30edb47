package okhttp3.internal;

/**
 Базовый интерфейс для обработчиков событий
 изменения настройки.

 @param settingName      Имя настройки, которая была изменена.
 @param newSettingValue  Новое значение этой настройки.
 */
public interface SettingChangeListener {
    /**
     * Receives the changed setting's name and its new boolean value.
     */
    void onChanged(String settingName, boolean newSettingValue);
}
