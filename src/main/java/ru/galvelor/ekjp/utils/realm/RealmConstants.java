package ru.galvelor.ekjp.utils.realm;

/**
 * Migration compares stored versions with these using "<". Each value must be greater than the one
 * before and never be renumbered; otherwise stored databases rerun or skip steps.
 */
public class RealmConstants {

    /**
     * Versions 2 to 7 have no migration step. Databases below 8 are wiped by the version 8 step
     * anyway.
     */
    public static final int REALM_SCHEMA_VERSION_2016_02_15 = 2;

    public static final int REALM_SCHEMA_VERSION_2016_02_18 = 3;

    public static final int REALM_SCHEMA_VERSION_2016_03_05 = 4;

    public static final int REALM_SCHEMA_VERSION_2016_05_11 = 5;

    public static final int REALM_SCHEMA_VERSION_2016_07_28 = 6;

    public static final int REALM_SCHEMA_VERSION_2016_10_20 = 7;

    // Вызов очистки
    public static final int REALM_SCHEMA_VERSION_2017_02_15 = 8;

    // Добавление uuid для списка ожидаения на отправку
    public static final int REALM_SCHEMA_VERSION_2017_07_31 = 9;


    // Добавлены поля действия и признака необходимости номера машины для категорий
    public static final int REALM_SCHEMA_VERSION_2017_10_04 = 10;

    /**
     * No migration step is tied to this version.
     */
    public static final int REALM_SCHEMA_VERSION_2017_11_10 = 11;

    // Добавлены поля размер доступного пакета прикрепленных файлов и время последней попытки отправки мультимедийного файла
    public static final int REALM_SCHEMA_VERSION_2017_12_01 = 12;

    // Добавлены поля, указывающие, что заявка является ручным созданием созданием
    public static final int REALM_SCHEMA_VERSION_2018_01_19 = 13;

    // Удаление всех геозон
    public static final int REALM_SCHEMA_VERSION_2018_02_28 = 14;

    // Добавлен флаг, указывающий, что надо дополнительно выбрать путь маршрута
    public static final int REALM_SCHEMA_VERSION_2018_04_11 = 15;

    // Добавления оффлайн репорта
    public static final int REALM_SCHEMA_VERSION_2018_06_25 = 16;

    // Добавлены поля с id категорий
    public static final int REALM_SCHEMA_VERSION_2018_07_31 = 17;

    // Добавлены поля id-номера ЛОДа, ddu и ФИО в синхронизируемые заявки
    public static final int REALM_SCHEMA_VERSION_2018_08_28 = 18;

    // Добавлена таблица причин закрытия/завершения заявки
    public static final int REALM_SCHEMA_VERSION_2018_11_10 = 19;

    // Добавлено поле id участка дороги
    public static final int REALM_SCHEMA_VERSION_2018_12_13 = 20;

    // Добавлено новое поле для ui завершения синхронизируемых репртов
    public static final int REALM_SCHEMA_VERSION_2019_02_13 = 21;

    // Добавлено новое api маршрутов
    public static final int REALM_SCHEMA_VERSION_2019_02_20 = 22;

    // Добавлен геофенсинг
    public static final int REALM_SCHEMA_VERSION_2019_03_24 = 23;

    // Добавлены телефон заявителя, номер полиса и флаг необходимости полиса для категорий
    public static final int REALM_SCHEMA_VERSION_2019_04_04 = 24;

    // Добавлена таблица с темами обратной связи
    public static final int REALM_SCHEMA_VERSION_2019_04_08 = 25;

    // Добавлены поля ФИАС и почтового индекса
    public static final int REALM_SCHEMA_VERSION_2019_05_22 = 26;

    // Добавлено поле для хранения токена капчи
    public static final int REALM_SCHEMA_VERSION_2019_06_04 = 27;

    // Добавлено поле отсутствие / наличие авторизации в ЕСИА
    public static final int REALM_SCHEMA_VERSION_2019_06_20 = 28;

    /**
     * The highest version here. A database already stored at 29 runs no step.
     */
    public static final int REALM_SCHEMA_VERSION_2023_01_9 = 29;
}
