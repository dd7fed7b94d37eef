/*
 * Collects the app's fixed values in one companion object: keys for stored or passed values, store
 * product identifiers, support and legal web pages, analytics event names, remote config parameter
 * names and a few integer codes. Every value is a compile-time const, so callers read them as
 * AppConstraint.NAME without creating an instance. The string values, not the constant names, are
 * what get stored, logged or looked up. Renaming a constant is therefore harmless, but editing a
 * value changes behaviour wherever it is read.
 */
package com.bf.babymarker.app_constraint

/**
 * The class has no instance members; all of its content lives in the companion object.
 */
class AppConstraint {
    /**
     * A const val is inlined into each caller at compile time, so a changed value takes effect
     * only in code that is recompiled.
     */
    companion object {
        /**
         * Keys are matched as exact, case-sensitive strings, so this lowercase value and the
         * uppercase values below must keep their exact spelling for lookups to keep matching.
         */
        const val DISCOUNT_YEAR = "discount_year"
        const val IS_FROM_ONBOARDING = "IS_FROM_ONBOARDING"
        const val IS_TRIAL = "IS_TRIAL"
        const val NEXT_TRIAL_RESET_DAY = "NEXT_TRIAL_RESET_DAY"
        const val IS_FIRST_IAP = "IS_FIRST_IAP"
        /**
         * Two Int codes with consecutive values, 10000 and 10001. They only need to stay distinct
         * from each other and from any other code checked in the same place.
         */
        const val EXCEPTION_CODE = 10000
        const val TIMEOUT_CODE = 10001
        const val IS_SALE_ENABLE = "IS_SALE_ENABLE"
        const val IS_REMINDER_ENABLE = "IS_REMINDER_ENABLE"
        const val IS_PURCHASED = "IS_PURCHASED"
        /**
         * Premium screen analytics names in lowercase snake case. Outcomes get separate names,
         * such as PREMIUM_RESTORE_SUCCESS versus PREMIUM_RESTORE_FAILURE. SHOW_CONTINUE_WITH_ADS
         * sits among them but uses the uppercase style of the keys above.
         */
        const val PREMIUM_TAP_RESTORE = "premium_tap_restore"
        const val SHOW_CONTINUE_WITH_ADS = "SHOW_CONTINUE_WITH_ADS"
        const val PREMIUM_SHOW = "premium_show"
        const val PREMIUM_TAP_X = "premium_tap_x"
        const val PREMIUM_TAP_CONTINUE = "premium_tap_continue"
        const val PREMIUM_TAP_LIFETIME = "premium_tap_lifetime"
        const val PREMIUM_TAP_YEAR = "premium_tap_year"
        const val PREMIUM_TAP_WEEK = "premium_tap_week"
        const val PREMIUM_LIFE_SUCCESS = "premium_life_success"
        const val PREMIUM_YEAR_SUCCESS = "premium_year_success"
        const val PREMIUM_WEEK_SUCCESS = "premium_week_success"
        const val PREMIUM_RESTORE_SUCCESS = "premium_restore_success"
        const val PREMIUM_RESTORE_FAILURE = "premium_restore_failure"
        const val PREMIUM_PURCHASED_FAILURE = "premium_purchased_failure"
        /**
         * Events for the limited-offer pop-up. The notify-me toggle has separate names for turning
         * it on and turning it off.
         */
        const val LIMITED_POP_UP_SHOW = "limited_pop_up_show"
        const val LIMITED_POP_UP_TAP_DISMISS = "limited_pop_up_tap_dismiss"
        const val LIMITED_POP_UP_TAP_UNLOCK = "limited_pop_up_tap_unlock"
        const val LIMITED_POP_UP_TURN_ON_NOTIFY_ME = "limited_pop_up_turn_on_notify_me"
        const val LIMITED_POP_UP_TURN_OFF_NOTIFY_ME = "limited_pop_up_turn_off_notify_me"
        /**
         * Store product identifiers. The lifetime item uses a different prefix from the three
         * period-based ids, so code that needs an id should take it from these constants rather
         * than build it as "iap_" plus a period.
         */
        const val ONE_WEEK = "iap_one_week"
        const val ONE_YEAR = "iap_one_year"
        const val LIFE_TIME = "product_life_time"
        const val ONE_MONTH = "iap_one_month"
        /**
         * Each of these values equals its own constant name, so a value seen in a log or bundle
         * maps straight back to the constant.
         */
        const val REQUEST_TO_HOME = "REQUEST_TO_HOME"
        const val GO_TO_IAP = "GO_TO_IAP"
        const val REQUEST_REGENERATE = "REQUEST_REGENERATE"
        /**
         * Support contact and web pages for the privacy policy and the terms. The terms value
         * below is broken onto a second line only for length; it is one ordinary string.
         */
        const val EMAIL_DEV = "support@developer.example"
        const val PRIVACY_POLICY_LINK = "https://app-site.example/privacy-policy"
        const val TERM_AND_CONDITION_LINK =
            "https://app-site.example/terms-of-service"
        /**
         * Points at a Google Play account page outside the app, not at any in-app screen.
         */
        const val SUBSCRIPTION_LINK = "https://play.google.com/store/account/subscriptions"

        /**
         * Onboarding events carry the bf_ prefix, like the permission and paywall groups. Only the
         * first page has a show event; pages two and three log just their continue taps.
         */
        const val FIREBASE_EVENT_ONBOARDING1_SHOW = "bf_onboarding1_show"
        const val FIREBASE_EVENT_ONBOARDING1_TAP_CONTINUE = "bf_onboarding1_tap_continue"

        const val FIREBASE_EVENT_ONBOARDING2_TAP_CONTINUE = "bf_onboarding2_tap_continue"

        const val FIREBASE_EVENT_ONBOARDING3_TAP_CONTINUE = "bf_onboarding3_tap_continue"

        /**
         * Permission prompt events: one show name plus one name each for the allow and don't-allow
         * answers, so the two answers can be counted apart.
         */
        const val FIREBASE_EVENT_PERMISSION_SHOW = "bf_permission_show"
        const val FIREBASE_EVENT_PERMISSION_TAP_ALLOW = "bf_permission_tap_allow"
        const val FIREBASE_EVENT_PERMISSION_TAP_DONT_ALLOW = "bf_permission_tap_dont_allow"

        /**
         * The paywall1 block has 13 names: a show event, three taps (start, not now, continue with
         * ads), and cancel, failure and success for each of week, year and lifetime. Paywall2 and
         * paywall3 below repeat the same set with only the number changed.
         */
        const val FIREBASE_EVENT_PAYWALL1_LIFETIME_PURCHASE_CANCEL = "bf_paywall1_lifetime_purchase_cancel"
        const val FIREBASE_EVENT_PAYWALL1_LIFETIME_PURCHASE_FAILURE = "bf_paywall1_lifetime_purchase_failure"
        const val FIREBASE_EVENT_PAYWALL1_LIFETIME_PURCHASE_SUCCESS = "bf_paywall1_lifetime_purchase_success"
        const val FIREBASE_EVENT_PAYWALL1_SHOW = "bf_paywall1_show"
        const val FIREBASE_EVENT_PAYWALL1_TAP_CONTINUE_WITH_ADS = "bf_paywall1_tap_continue_with_ads"
        const val FIREBASE_EVENT_PAYWALL1_TAP_NOT_NOW = "bf_paywall1_tap_not_now"
        const val FIREBASE_EVENT_PAYWALL1_TAP_START = "bf_paywall1_tap_start"
        const val FIREBASE_EVENT_PAYWALL1_WEEK_PURCHASE_CANCEL = "bf_paywall1_week_purchase_cancel"
        const val FIREBASE_EVENT_PAYWALL1_WEEK_PURCHASE_FAILURE = "bf_paywall1_week_purchase_failure"
        const val FIREBASE_EVENT_PAYWALL1_WEEK_PURCHASE_SUCCESS = "bf_paywall1_week_purchase_success"
        const val FIREBASE_EVENT_PAYWALL1_YEAR_PURCHASE_CANCEL = "bf_paywall1_year_purchase_cancel"
        const val FIREBASE_EVENT_PAYWALL1_YEAR_PURCHASE_FAILURE = "bf_paywall1_year_purchase_failure"
        const val FIREBASE_EVENT_PAYWALL1_YEAR_PURCHASE_SUCCESS = "bf_paywall1_year_purchase_success"

        /**
         * Same 13 suffixes as paywall1, with "paywall2" in every value. Keep the three blocks in
         * step when adding an outcome so that reports across the variants line up.
         */
        const val FIREBASE_EVENT_PAYWALL2_LIFETIME_PURCHASE_CANCEL = "bf_paywall2_lifetime_purchase_cancel"
        const val FIREBASE_EVENT_PAYWALL2_LIFETIME_PURCHASE_FAILURE = "bf_paywall2_lifetime_purchase_failure"
        const val FIREBASE_EVENT_PAYWALL2_LIFETIME_PURCHASE_SUCCESS = "bf_paywall2_lifetime_purchase_success"
        const val FIREBASE_EVENT_PAYWALL2_SHOW = "bf_paywall2_show"
        const val FIREBASE_EVENT_PAYWALL2_TAP_CONTINUE_WITH_ADS = "bf_paywall2_tap_continue_with_ads"
        const val FIREBASE_EVENT_PAYWALL2_TAP_NOT_NOW = "bf_paywall2_tap_not_now"
        const val FIREBASE_EVENT_PAYWALL2_TAP_START = "bf_paywall2_tap_start"
        const val FIREBASE_EVENT_PAYWALL2_WEEK_PURCHASE_CANCEL = "bf_paywall2_week_purchase_cancel"
        const val FIREBASE_EVENT_PAYWALL2_WEEK_PURCHASE_FAILURE = "bf_paywall2_week_purchase_failure"
        const val FIREBASE_EVENT_PAYWALL2_WEEK_PURCHASE_SUCCESS = "bf_paywall2_week_purchase_success"
        const val FIREBASE_EVENT_PAYWALL2_YEAR_PURCHASE_CANCEL = "bf_paywall2_year_purchase_cancel"
        const val FIREBASE_EVENT_PAYWALL2_YEAR_PURCHASE_FAILURE = "bf_paywall2_year_purchase_failure"
        const val FIREBASE_EVENT_PAYWALL2_YEAR_PURCHASE_SUCCESS = "bf_paywall2_year_purchase_success"

        /**
         * Third variant, again with the identical suffix set. A plan added to one block needs its
         * cancel, failure and success names in all three blocks.
         */
        const val FIREBASE_EVENT_PAYWALL3_LIFETIME_PURCHASE_CANCEL = "bf_paywall3_lifetime_purchase_cancel"
        const val FIREBASE_EVENT_PAYWALL3_LIFETIME_PURCHASE_FAILURE = "bf_paywall3_lifetime_purchase_failure"
        const val FIREBASE_EVENT_PAYWALL3_LIFETIME_PURCHASE_SUCCESS = "bf_paywall3_lifetime_purchase_success"
        const val FIREBASE_EVENT_PAYWALL3_SHOW = "bf_paywall3_show"
        const val FIREBASE_EVENT_PAYWALL3_TAP_CONTINUE_WITH_ADS = "bf_paywall3_tap_continue_with_ads"
        const val FIREBASE_EVENT_PAYWALL3_TAP_NOT_NOW = "bf_paywall3_tap_not_now"
        const val FIREBASE_EVENT_PAYWALL3_TAP_START = "bf_paywall3_tap_start"
        const val FIREBASE_EVENT_PAYWALL3_WEEK_PURCHASE_CANCEL = "bf_paywall3_week_purchase_cancel"
        const val FIREBASE_EVENT_PAYWALL3_WEEK_PURCHASE_FAILURE = "bf_paywall3_week_purchase_failure"
        const val FIREBASE_EVENT_PAYWALL3_WEEK_PURCHASE_SUCCESS = "bf_paywall3_week_purchase_success"
        const val FIREBASE_EVENT_PAYWALL3_YEAR_PURCHASE_CANCEL = "bf_paywall3_year_purchase_cancel"
        const val FIREBASE_EVENT_PAYWALL3_YEAR_PURCHASE_FAILURE = "bf_paywall3_year_purchase_failure"
        const val FIREBASE_EVENT_PAYWALL3_YEAR_PURCHASE_SUCCESS = "bf_paywall3_year_purchase_success"


        /**
         * Home screen events: one show event plus one tap name for each feature entry point, the
         * settings menu and the pro button.
         */
        const val HOME_SHOW = "home_show"
        const val HOME_TAP_CELEB_VOICE = "home_tap_celeb_voice"
        const val HOME_TAP_CELEBRITY = "home_tap_celebrity"
        const val HOME_TAP_OLDER = "home_tap_older"
        const val HOME_TAP_AI_ART = "home_tap_ai art"
        const val HOME_TAP_BABY_PREDICT = "home_tap_baby_predict"
        const val HOME_TAP_GENDER_BENDER = "home_tap_gender_bender"
        const val HOME_TAP_MENU_SETTINGS = "home_tap_menu_settings"
        const val HOME_TAP_PRO = "home_tap_pro"

        /**
         * Each feature has tap-generate, results-show, save and share names. The celeb voice save
         * and share values lack the _tap_ segment (celeb_voice_results_save), so a query matching
         * on _tap_save will not include them.
         */
        const val CELEB_TAP_GENERATE = "celeb_tap_generate"
        const val CELEB_RESULTS_SHOW = "celeb_results_show"
        const val CELEB_RESULTS_TAP_SAVE = "celeb_results_tap_save"
        const val CELEB_RESULTS_TAP_SHARE = "celeb_results_tap_share"
        const val CELEB_VOICE_TAP_GENERATE = "celeb_voice_tap_generate"
        const val CELEB_VOICE_RESULTS_SHOW = "celeb_voice_results_show"
        const val CELEB_VOICE_RESULTS_SAVE = "celeb_voice_results_save"
        const val CELEB_VOICE_RESULTS_SHARE = "celeb_voice_results_share"
        const val OLDER_TAP_GENERATE = "older_tap_generate"
        const val OLDER_RESULTS_SHOW = "older_results_show"
        const val OLDER_RESULTS_TAP_SAVE = "older_results_tap_save"
        const val OLDER_RESULTS_TAP_SHARE = "older_results_tap_share"
        const val GENDER_TAP_GENERATE = "gender_tap_generate"
        const val GENDER_RESULTS_SHOW = "gender_results_show"
        const val GENDER_RESULTS_TAP_SAVE = "gender_results_tap_save"
        const val GENDER_RESULTS_TAP_SHARE = "gender_results_tap_share"
        /**
         * The art creator also logs a show event for the creator screen, a hint tap and a
         * generate-again tap. ART_RESULTS_SHOW_ISPRO keeps a capital P in its value, making it the
         * one mixed-case event name in this group.
         */
        const val ART_CREATOR_SHOW = "art_creator_show"
        const val ART_CREATOR_TAP_GENERATE = "art_creator_tap_generate"
        const val ART_CREATOR_TAP_HINT = "art_creator_tap_hint"
        const val ART_RESULTS_SHOW_ISPRO = "art_results_show_isPro"
        const val ART_RESULTS_TAP_SAVE = "art_results_tap_save"
        const val ART_RESULTS_TAP_SHARE = "art_results_tap_share"
        const val ART_RESULTS_TAP_GENERATE_AGAIN = "art_results_tap_generate_again"
        /**
         * Baby prediction results have a back-tap event, which no other feature here defines.
         */
        const val BABY_PREDICT_TAP_GENERATE =  "baby_predict_tap_generate"
        const val BABY_PREDICT_RESULTS_SHOW = "baby_predict_results_show"
        const val BABY_PREDICT_RESULTS_TAP_SHARE = "baby_predict_results_tap_share"
        const val BABY_PREDICT_RESULTS_TAP_SAVE = "baby_predict_results_tap_save"
        const val BABY_PREDICT_RESULTS_TAP_BACK = "baby_predict_results_tap_back"


        /**
         * One failure event per generating feature: baby, old, gender, AI art, celebrity and
         * voice. These names have no bf_ prefix and no _tap_ segment.
         */
        const val GENERATE_BABY_FAILED =  "generate_baby_failed"
        const val GENERATE_OLD_FAILED =  "generate_old_failed"
        const val GENERATE_GENDER_FAILED =  "generate_gender_failed"
        const val GENERATE_AI_ART_FAILED =  "generate_ai_art_failed"
        const val GENERATE_CELEB_FAILED =  "generate_celeb_failed"
        const val GENERATE_VOICE_FAILED =  "generate_voice_failed"


        // Firebase config
        const val FIREBASE_CONFIG_SALE_ENABLE = "isFlashSaleActive"
        /**
         * Remote config parameter names, mostly camelCase unlike the event names. Each must equal
         * the server-side parameter name exactly, or a Remote Config lookup returns a default
         * instead of the remote value.
         */
        const val FIREBASE_CONFIG_ENABLE_EVENT_IAP = "enable_event_iap"
        const val FIREBASE_CONFIG_FREE_COUNT = "freeCount"
        const val FIREBASE_CONFIG_IS_APPROVE = "isApprove"
        const val FIREBASE_CONFIG_SALE_DURATION = "saleDurationBySecond"
        /**
         * The constant IS_IAP_ALWAYS maps to "isPopUpIAPAlways", so search by the value when
         * tracing this parameter.
         */
        const val FIREBASE_CONFIG_IS_IAP_ALWAYS = "isPopUpIAPAlways"

        // firebase send event flash sale
        const val FIREBASE_EVENT_FLASH_SALE_TAP_CONTINUE_WITH_ADS = "flash_sale_tap_continue_with_ads"
        /**
         * Flash sale events mirror the premium_ names with flash_sale_ in place of premium_. For
         * example, FLASH_SALE_LIFETIME_SUCCESS holds flash_sale_life_success, which matches
         * premium_life_success rather than its own constant name.
         */
        const val FIREBASE_EVENT_FLASH_SALE_TAP_CONTINUE = "flash_sale_tap_continue"
        const val FIREBASE_EVENT_FLASH_SALE_YEAR_SUCCESS = "flash_sale_year_success"
        const val FIREBASE_EVENT_FLASH_SALE_LIFETIME_SUCCESS = "flash_sale_life_success"
        const val FIREBASE_EVENT_FLASH_SALE_PURCHASED_FAILURE = "flash_sale_purchased_failure"
        const val FIREBASE_EVENT_FLASH_SALE_RESTORE_SUCCESS = "flash_sale_restore_success"
        const val FIREBASE_EVENT_FLASH_SALE_RESTORE_FAILURE = "flash_sale_restore_failure"
        const val FIREBASE_EVENT_FLASH_SALE_TAP_X = "flash_sale_tap_x"
        const val FIREBASE_EVENT_FLASH_SALE_TAP_RESTORE = "flash_sale_tap_restore"
        const val FIREBASE_EVENT_FLASH_SALE_TAP_LIFETIME = "flash_sale_tap_lifetime"
        const val FIREBASE_EVENT_FLASH_SALE_TAP_YEAR = "flash_sale_tap_year"
        const val FIREBASE_EVENT_FLASH_SALE_WEEK_SUCCESS = "flash_sale_week_success"
        const val FIREBASE_EVENT_FLASH_SALE_TAP_WEEK = "flash_sale_tap_week"
        const val FIREBASE_EVENT_FLASH_SALE_SHOW = "flash_sale_show"


        /**
         * Because it is a const, this string is compiled into the app at every place that
         * references it.
         */
        const val IRON_SOURCE_KEY = "YOUR_IRONSOURCE_APP_KEY"

        /**
         * 1000 differs from 10000 and 10001 above, so it cannot be confused with them where these
         * codes are compared together.
         */
        const val ACTIVITY_RESULT_CODE = 1000
    }
}
