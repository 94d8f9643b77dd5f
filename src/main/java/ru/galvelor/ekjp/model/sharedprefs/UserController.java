/*
 * Caches the signed-in User in memory and mirrors each of its fields into the shared "settings"
 * preference file through Settings, one key per field. setUser stores the object and writes it
 * out, getUser reloads from storage whenever the cache is empty, and clear removes every user key
 * and drops the cache. A stored user is only restored when its saved id matches
 * Settings.CURRENT_USER_ID, which this class reads but never writes.
 */
package ru.galvelor.ekjp.model.sharedprefs;

import ru.galvelor.ekjp.model.data.User;

public class UserController {

    /**
     * Lower-case key names, kept apart from the upper-case Settings keys in the same file; a key
     * added here must also go into clear, load and save or it will outlive a clear().
     */
    private static final String USER_ID = "user_id";
    private static final String USER_PSEUDONYM = "user_pseudonym";
    private static final String USER_NAME = "user_name";
    private static final String USER_LOGIN = "user_login";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_PHONE = "user_phone";
    private static final String USER_MED_POLICY = "user_med_policy";
    private static final String USER_IS_ACTIVE = "user_is_active";
    private static final String USER_IS_UNSUBSCRIBED = "user_is_unsubscribed";
    private static final String USER_DISTRICT_ID = "user_district_id";
    private static final String USER_AVATAR = "user_avatar";
    private static final String USER_ROLE = "user_role";
    private static final String USER_IS_CONFIRMED = "user_is_confirmed";
    private static final String USER_IS_NAME_UPDATED = "user_is_name_updated";
    private static final String USER_ESIA = "user_esia";
    private static final String USER_IS_SSO = "user_is_sso";
    private static final String USER_IS_ESIA = "user_is_esia";
    private static final String USER_IS_SOC = "user_is_soc";
    private static final String USER_IS_UNITED = "user_is_united";

    private static final String USER_IS_UNITED_SOC= "user_is_united_soc";

    private static volatile UserController sUserController;
    /**
     * In-memory copy; null means nothing is loaded or the stored id did not match the current one.
     */
    private User user;

    /**
     * Loads eagerly, so the instance returned by the first getInstance() already reflects what is
     * stored.
     */
    protected UserController() {
        load();
    }

    /**
     * Same double-checked locking as Settings.getInstance(): a constructor failure is printed and
     * construction is retried once outside the lock.
     */
    public static UserController getInstance() {
        try {
            if (sUserController == null) {
                synchronized (UserController.class) {
                    if (sUserController == null) {
                        sUserController = new UserController();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            sUserController = new UserController();
        }
        return sUserController;
    }

    /**
     * With a null user only the cache is cleared, since save writes nothing then; the stored
     * fields stay until clear() runs.
     */
    public void setUser(User user) {
        this.user = user;
        save();
    }

    public User getUser() {
        // Lazy reload: after clear() the keys are gone, USER_ID reads as -1 and user stays null.
        if (user == null)
            load();
        return user;
    }

    /**
     * Each remove is its own apply(), so the twenty keys are dropped in separate edits;
     * Settings.CURRENT_USER_ID is left untouched.
     */
    public void clear() {
        Settings settings = Settings.getInstance();
        settings.remove(USER_ID);
        settings.remove(USER_PSEUDONYM);
        settings.remove(USER_NAME);
        settings.remove(USER_LOGIN);
        settings.remove(USER_EMAIL);
        settings.remove(USER_PHONE);
        settings.remove(USER_MED_POLICY);
        settings.remove(USER_IS_ACTIVE);
        settings.remove(USER_IS_UNSUBSCRIBED);
        settings.remove(USER_DISTRICT_ID);
        settings.remove(USER_AVATAR);
        settings.remove(USER_ROLE);
        settings.remove(USER_IS_CONFIRMED);
        settings.remove(USER_IS_NAME_UPDATED);
        settings.remove(USER_ESIA);
        settings.remove(USER_IS_SSO);
        settings.remove(USER_IS_ESIA);
        settings.remove(USER_IS_SOC);
        settings.remove(USER_IS_UNITED);
        settings.remove(USER_IS_UNITED_SOC);
        user = null;
    }

    private void load() {
        Settings settings = Settings.getInstance();
        // Both ids default to -1, so with nothing stored the oldUserId > 0 test fails and no user
        // is built. Example: CURRENT_USER_ID 42 with USER_ID 42 restores the user, while USER_ID
        // 17 yields null and the other account's fields are ignored.
        long oldUserId = settings.getLong(Settings.CURRENT_USER_ID, -1);
        long userId = settings.getLong(USER_ID, -1);
        if (oldUserId > 0 && oldUserId == userId) {
            user = new User();
            user.setId(userId);
            // Absent string keys read back as "", so a field saved as null (putString with null
            // removes the key) comes back as an empty string rather than null.
            user.setPseudonym(settings.getString(USER_PSEUDONYM));
            user.setRealName(settings.getString(USER_NAME));
            user.setLogin(settings.getString(USER_LOGIN));
            user.setEmail(settings.getString(USER_EMAIL));
            user.setPhone(settings.getString(USER_PHONE));
            user.setPolicy(settings.getString(USER_MED_POLICY));
            user.setActive(settings.getBoolean(USER_IS_ACTIVE));
            user.setUnsubscribed(settings.getBoolean(USER_IS_UNSUBSCRIBED));
            user.setDistrictId(settings.getLong(USER_DISTRICT_ID));
            user.setPhoto(settings.getString(USER_AVATAR));
            user.setRole(settings.getString(USER_ROLE));
            user.setConfirmed(settings.getBoolean(USER_IS_CONFIRMED));
            user.setNameUpdated(settings.getBoolean(USER_IS_NAME_UPDATED));
            user.set_esia(settings.getBoolean(USER_ESIA));
            user.setSSO(settings.getBoolean(USER_IS_SSO));
            user.setEsia(settings.getBoolean(USER_IS_ESIA));
            user.setSoc(settings.getBoolean(USER_IS_SOC));
            user.setUnited(settings.getBoolean(USER_IS_UNITED));

            user.setUnitedSoc(settings.getBoolean(USER_IS_UNITED_SOC));
        } else {
            user = null;
        }

    }

    /**
     * Writes every field, including USER_ID, but not Settings.CURRENT_USER_ID, so a later load
     * restores this user only once that key holds the same id.
     */
    private void save() {
        Settings settings = Settings.getInstance();
        if (user != null) {
            settings.putLong(USER_ID, user.getId());
            settings.putString(USER_PSEUDONYM, user.getPseudonym());
            settings.putString(USER_NAME, user.getRealName());
            settings.putString(USER_LOGIN, user.getLogin());
            settings.putString(USER_EMAIL, user.getEmail());
            settings.putString(USER_PHONE, user.getPhone());
            settings.putString(USER_MED_POLICY, user.getPolicy());
            settings.putBoolean(USER_IS_ACTIVE, user.isActive());
            settings.putBoolean(USER_IS_UNSUBSCRIBED, user.isUnsubscribed());
            settings.putLong(USER_DISTRICT_ID, user.getDistrictId());
            settings.putString(USER_AVATAR, user.getPhoto());
            settings.putString(USER_ROLE, user.getRole());
            settings.putBoolean(USER_IS_CONFIRMED, user.isConfirmed());
            settings.putBoolean(USER_IS_NAME_UPDATED, user.isNameUpdated());
            settings.putBoolean(USER_ESIA, user.is_esia());
            settings.putBoolean(USER_IS_SSO, user.isSSO());
            settings.putBoolean(USER_IS_ESIA, user.isEsia());
            settings.putBoolean(USER_IS_SOC, user.isSoc());
            settings.putBoolean(USER_IS_UNITED, user.isUnited());
            settings.putBoolean(USER_IS_UNITED_SOC, user.isUnitedSoc());
        }

    }


}
