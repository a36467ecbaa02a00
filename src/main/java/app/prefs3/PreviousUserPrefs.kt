/*
 * Stores a set of values in one SharedPreferences and exposes them through the
 * app.prefs.SettingsPrefs methods. Each field is a typed SharedPrefs entry, read with delegateGet
 * and written with delegateSet, and each call passes the KProperty at that field's index in
 * propertyDelegates. Getters and setters are matched by key, not by name: for example,
 * setLanguageCode and getThemeName both use PREVIOUS_USER_FIRST_NAME. The SessionStore is
 * consulted on each isNotificationsOn call, while the UserStore is read only once, during
 * construction.
 */
package app.prefs3

import android.content.SharedPreferences
import app.model.SharedPrefsBoolean
import app.model.SharedPrefsDouble
import app.model.SharedPrefsInt
import app.model.SharedPrefsLong
import app.model.SharedPrefsString
import app.prefs.SessionStore
import app.prefs.UserStore
import kotlin.reflect.KProperty

class PreviousUserPrefs(
    private val loginPrefs: SessionStore,
    userModelPrefs: UserStore, prefs: SharedPreferences,
) : app.prefs.SettingsPrefs {

    companion object {
        /**
         * Sixteen entries, indices 0 through 15. Every field in this class has one, and each index
         * is used only with the field listed at that position.
         */
        @JvmField
        val propertyDelegates: Array<KProperty<*>> = arrayOf(
            PreviousUserPrefs::previousIsVip,
            PreviousUserPrefs::previousDidClaim,
            PreviousUserPrefs::previousIsBanned,
            PreviousUserPrefs::previousDidWin,
            PreviousUserPrefs::previousEmail,
            PreviousUserPrefs::previousPhone,
            PreviousUserPrefs::previousPurchaseAmount,
            PreviousUserPrefs::previousBalance,
            PreviousUserPrefs::previousFirstName,
            PreviousUserPrefs::previousLastName,
            PreviousUserPrefs::previousProfitLevel,
            PreviousUserPrefs::previousUserTier,
            PreviousUserPrefs::previousStarGroup,
            PreviousUserPrefs::previousFreePlayBalance,
            PreviousUserPrefs::brazeInitial,
            PreviousUserPrefs::previousDeliveryDurationInDays,
        )
    }

    private val previousIsVip =
        SharedPrefsBoolean(prefs, "PREVIOUS_USER_PAID", false)
    private val previousDidClaim =
        SharedPrefsBoolean(prefs, "PREVIOUS_USER_CLAIMED", false)
    private val previousIsBanned =
        SharedPrefsBoolean(prefs, "PREVIOUS_USER_IS_BANNED", false)
    private val previousDidWin =
        SharedPrefsBoolean(prefs, "PREVIOUS_USER_WON", false)
    private val previousEmail =
        SharedPrefsString(prefs, "PREVIOUS_USER_EMAIL")
    private val previousPhone = SharedPrefsString(prefs, "PREVIOUS_USER_PHONE")
    /**
     * The last argument, userModelPrefs.purchasesAmount.value, is evaluated once while this object
     * is constructed; later changes in that store do not reach it.
     */
    private val previousPurchaseAmount =
        SharedPrefsDouble(
            prefs,
            "PREVIOUS_USER_PURCHASE_AMOUNT",
            userModelPrefs.purchasesAmount.value
        )
    private val previousBalance =
        SharedPrefsInt(prefs, "PREVIOUS_USER_BALANCE", 0)
    private val previousFirstName =
        SharedPrefsString(prefs, "PREVIOUS_USER_FIRST_NAME")
    private val previousLastName =
        SharedPrefsString(prefs, "PREVIOUS_USER_SECOND_NAME")
    private val previousProfitLevel =
        SharedPrefsInt(prefs, "PREVIOUS_PROFIT_LEVEL", 0)
    /**
     * Built with -1 as its last argument, where the other Int entries here use 0.
     */
    private val previousUserTier =
        SharedPrefsInt(prefs, "PREVIOUS_USER_TIER", -1)
    private val previousStarGroup =
        SharedPrefsString(prefs, "PREVIOUS_USER_STAR_GROUP")

    private val previousFreePlayBalance =
        SharedPrefsInt(prefs, "PREVIOUS_FREE_PLAY_BALANCE", 0)

    /**
     * This flag is built with true; resetSettings writes false, and no method in this class sets
     * it back to true.
     */
    private val brazeInitial = SharedPrefsBoolean(prefs, "BRAZE_INITIAL", true)

    private val previousDeliveryDurationInDays =
        SharedPrefsLong(prefs, "PREVIOUS_DELIVERY_DURATION_IN_DAYS")

    /**
     * Writes PREVIOUS_USER_CLAIMED, the key isAdsRemoved reads.
     */
    override fun setAutoPlay(enabled: Boolean) {
        previousDidClaim.delegateSet(propertyDelegates[1], enabled)
    }

    override fun setLanguageCode(value: String) {
        previousFirstName.delegateSet(propertyDelegates[8], value)
    }

    override fun setHapticsEnabled(enabled: Boolean) {
        previousIsBanned.delegateSet(propertyDelegates[2], enabled)
    }

    /**
     * Reads PREVIOUS_PROFIT_LEVEL, which setSessionCount writes.
     */
    override fun getQualityLevel(): Int {
        return previousProfitLevel.delegateGet(propertyDelegates[10])
    }

    override fun resetSettings() {
        brazeInitial.delegateSet(propertyDelegates[14], false)
    }

    /**
     * Writes PREVIOUS_USER_SECOND_NAME, which getCountry returns.
     */
    override fun setThemeName(value: String) {
        previousLastName.delegateSet(propertyDelegates[9], value)
    }

    /**
     * Sets PREVIOUS_USER_WON to true, so isSoundEnabled returns true afterwards unless another
     * write changes it.
     */
    override fun commitChanges() {
        previousDidWin.delegateSet(propertyDelegates[3], true)
    }

    /**
     * Returns PREVIOUS_USER_STAR_GROUP, which setCountry writes.
     */
    override fun getLanguageCode(): String {
        return previousStarGroup.delegateGet(propertyDelegates[12])
    }

    /**
     * Writes PREVIOUS_USER_PAID, which isTutorialShown reads.
     */
    override fun setMusicEnabled(enabled: Boolean) {
        previousIsVip.delegateSet(propertyDelegates[0], enabled)
    }

    /**
     * Reads PREVIOUS_FREE_PLAY_BALANCE, which setQualityLevel writes.
     */
    override fun getVolumeLevel(): Int {
        return previousFreePlayBalance.delegateGet(propertyDelegates[13])
    }

    override fun isSoundEnabled(): Boolean {
        return previousDidWin.delegateGet(propertyDelegates[3])
    }

    /**
     * Reads PREVIOUS_USER_TIER, which setRetryLimit writes.
     */
    override fun getSessionCount(): Int {
        return previousUserTier.delegateGet(propertyDelegates[11])
    }

    override fun getThemeName(): String {
        return previousFirstName.delegateGet(propertyDelegates[8])
    }

    /**
     * Reads PREVIOUS_USER_BALANCE, which setVolumeLevel writes.
     */
    override fun getRetryLimit(): Int {
        return previousBalance.delegateGet(propertyDelegates[7])
    }

    override fun isTutorialShown(): Boolean {
        return previousIsVip.delegateGet(propertyDelegates[0])
    }

    override fun getMultiplier(): Double {
        return previousPurchaseAmount.delegateGet(propertyDelegates[6])
    }

    /**
     * Writes PREVIOUS_USER_PHONE, which getLocale returns.
     */
    override fun setRegion(value: String) {
        previousPhone.delegateSet(propertyDelegates[5], value)
    }

    /**
     * True only when the flag at index 14 is true and the session reports a guest; && skips
     * reading isGuest when the flag is false. Example: once resetSettings stores false, this
     * returns false for guests and non-guests alike.
     */
    override fun isNotificationsOn(): Boolean {
        return brazeInitial.delegateGet(propertyDelegates[14]) && loginPrefs.isGuest.value
    }

    /**
     * Returns PREVIOUS_USER_EMAIL, which setLocale writes.
     */
    override fun getRegion(): String {
        return previousEmail.delegateGet(propertyDelegates[4])
    }

    override fun isAdsRemoved(): Boolean {
        return previousDidClaim.delegateGet(propertyDelegates[1])
    }

    override fun setVolumeLevel(value: Int) {
        previousBalance.delegateSet(propertyDelegates[7], value)
    }

    override fun setLocale(value: String) {
        previousEmail.delegateSet(propertyDelegates[4], value)
    }

    override fun setDeadline(value: Long) {
        previousDeliveryDurationInDays.delegateSet(propertyDelegates[15], value)
    }

    override fun getLocale(): String {
        return previousPhone.delegateGet(propertyDelegates[5])
    }

    override fun setQualityLevel(value: Int) {
        previousFreePlayBalance.delegateSet(propertyDelegates[13], value)
    }

    override fun setSessionCount(value: Int) {
        previousProfitLevel.delegateSet(propertyDelegates[10], value)
    }

    override fun getDeadline(): Long {
        return previousDeliveryDurationInDays.delegateGet(propertyDelegates[15])
    }

    override fun setMultiplier(value: Double) {
        previousPurchaseAmount.delegateSet(propertyDelegates[6], value)
    }

    /**
     * Reads PREVIOUS_USER_IS_BANNED, which setHapticsEnabled writes.
     */
    override fun isHapticsEnabled(): Boolean {
        return previousIsBanned.delegateGet(propertyDelegates[2])
    }

    override fun setRetryLimit(value: Int) {
        previousUserTier.delegateSet(propertyDelegates[11], value)
    }

    override fun setCountry(value: String) {
        previousStarGroup.delegateSet(propertyDelegates[12], value)
    }

    override fun getCountry(): String {
        return previousLastName.delegateGet(propertyDelegates[9])
    }
}
