/*
 * Holds a fixed, read-only table that maps lookup keys to analytics event definitions, each built
 * from an event name, an integer and the set of parameter names the event carries. Parameter sets
 * are made either from literal sets or by joining the shared groups returned by EventParams with
 * extra names using the set `+` operator. The registry has no mutable state. Callers resolve a
 * definition by key through getEvent, which reads the same map that is built once when the object
 * is first touched.
 */
package app.analytics

/**
 * A Kotlin `object`, so there is one instance, created lazily and thread-safely on first access by
 * the JVM's class initialisation. Only then does the `events` initializer run and call
 * EventParams. Any exception thrown while building the map fails that initialisation, and later
 * accesses to the object fail as well.
 */
object EventRegistry {

    /**
     * The map key is what callers look up, while the first AnalyticsEvent argument is the event
     * name, and the two are not always equal. For example, the key
     * "exp_won_pop_BRAZE_DUPLICATION_HACK" resolves to an event named "exp_won_pop" with 8 as its
     * second argument, and its parameters also include "key_cost". The plain "exp_won_pop" key
     * gives the same name with 6. In each parameter expression, `Set + Set` forms a union and `Set
     * + String` adds one element, so a name already present in a shared group is kept only once.
     * For example, commonParams() + "user_id" + "prize_id" still holds "user_id" once if
     * commonParams() already contains it. `emptySet()` and `setOf()` both give an event with no
     * parameters. `mapOf` keeps insertion order when iterated, and a repeated key would let the
     * later entry replace the earlier one. Adding an event means adding a new `key to
     * AnalyticsEvent(...)` pair here.
     */
    val events: Map<String, AnalyticsEvent> = mapOf(
        // Machine & Gameplay Events
        "exp_machine_loaded" to AnalyticsEvent(
            "exp_machine_loaded",
            2,
            EventParams.commonParams() + EventParams.gameParams()
        ),
        "user_click_play" to AnalyticsEvent(
            "user_click_play",
            2,
            EventParams.commonParams() + EventParams.gameParams() +
                    setOf("game_cost")
        ),
        "exp_play_now_animation" to AnalyticsEvent(
            "exp_play_now_animation",
            6,
            EventParams.commonParams() + EventParams.gameParams() +
                    setOf("game_cost", "game_currency") + EventParams.extendedParams()
        ),
        "exp_play_now_animation_BRAZE_DUPLICATION_HACK" to AnalyticsEvent(
            "exp_play_now_animation",
            8,
            EventParams.commonParams() + EventParams.gameParams() +
                    setOf("game_cost", "key_cost", "game_currency") + EventParams.extendedParams()
        ),
        "user_click_right_arrow" to AnalyticsEvent(
            "user_click_right_arrow",
            2,
            EventParams.commonParams() + EventParams.gameParams()
        ),
        "user_click_inward_arrow" to AnalyticsEvent(
            "user_click_inward_arrow",
            2,
            EventParams.commonParams() + EventParams.gameParams()
        ),
        "exp_user_added_to_queue" to AnalyticsEvent(
            "exp_user_added_to_queue",
            2,
            EventParams.commonParams() + EventParams.gameParams() +
                    setOf("queue_length")
        ),
        "add_to_cart" to AnalyticsEvent(
            "add_to_cart",
            2,
            EventParams.gameParams()
        ),

        // Won / Lost / Tries
        "exp_won_pop" to AnalyticsEvent(
            "exp_won_pop",
            6,
            EventParams.commonParams() + EventParams.gameParams() +
                    setOf("game_cost", "game_currency") + EventParams.extendedParams()
        ),
        "exp_won_pop_BRAZE_DUPLICATION_HACK" to AnalyticsEvent(
            "exp_won_pop",
            8,
            EventParams.commonParams() + EventParams.gameParams() +
                    setOf("game_cost", "key_cost", "game_currency") + EventParams.extendedParams()
        ),
        "user_play_again_won_pop" to AnalyticsEvent(
            "user_play_again_won_pop",
            2,
            EventParams.commonParams() + EventParams.gameParams() +
                    setOf("game_cost", "games_in_row")
        ),
        "user_claim_prize_won_pop" to AnalyticsEvent(
            "user_claim_prize_won_pop",
            2,
            EventParams.commonParams() + EventParams.gameParams()
        ),
        "exp_lost_pop" to AnalyticsEvent(
            "exp_lost_pop",
            2,
            EventParams.commonParams() + EventParams.gameParams() +
                    setOf("game_cost", "game_currency") + EventParams.extendedParams()
        ),
        "exp_lost_pop_BRAZE_DUPLICATION_HACK" to AnalyticsEvent(
            "exp_lost_pop",
            8,
            EventParams.commonParams() + EventParams.gameParams() +
                    setOf("game_cost", "key_cost", "game_currency") + EventParams.extendedParams()
        ),
        "user_retry_lost_pop" to AnalyticsEvent(
            "user_retry_lost_pop",
            2,
            EventParams.commonParams() + EventParams.machineParams() +
                    setOf("game_cost", "games_in_row")
        ),

        // Bonus & Switch Camera
        "exp_loyalty_bonus_pop" to AnalyticsEvent(
            "exp_loyalty_bonus_pop",
            2,
            EventParams.commonParams() + setOf("user_id", "coins_amount")
        ),
        "user_switch_camera" to AnalyticsEvent(
            "user_switch_camera",
            2,
            EventParams.commonParams() + setOf("user_id", "camera_position")
        ),
        "exp_machine_is_for_vip_only_pop" to AnalyticsEvent(
            "exp_machine_is_for_vip_only_pop",
            2,
            EventParams.commonParams() + EventParams.machineParams()
        ),

        // Sign Ups
        "sign_up" to AnalyticsEvent(
            "sign_up",
            2,
            setOf("user_id", "sign_up_method")
        ),
        "user_guest_menu_FBconnect" to AnalyticsEvent(
            "user_guest_menu_FBconnect",
            2,
            setOf("user_id")
        ),
        "user_guest_menu_Googleconnect" to AnalyticsEvent(
            "user_guest_menu_Googleconnect",
            2,
            setOf("user_id")
        ),

        // Prize Claims
        "user_submit_delivery_details" to AnalyticsEvent(
            "user_submit_delivery_details",
            2,
            setOf("user_id")
        ),
        "exp_claim_prize_completed" to AnalyticsEvent(
            "exp_claim_prize_completed",
            14,
            EventParams.commonParams() + "user_id" + "prize_id"
        ),
        "user_exchange_prize_confirm" to AnalyticsEvent(
            "user_exchange_prize_confirm",
            6,
            EventParams.commonParams() + "user_id" + "prize_id" + "coins_amount" + EventParams.extendedParams()
        ),
        "user_exchange_prize_confirm_BRAZE_DUPLICATION_HACK" to AnalyticsEvent(
            "user_exchange_prize_confirm",
            8,
            EventParams.commonParams() + "user_id" + "prize_id" + "coins_amount" + EventParams.extendedParams()
        ),
        "user_exchange_prize_confirm_source" to AnalyticsEvent(
            "user_exchange_prize_confirm_source",
            2,
            setOf("exchange_source", "redeem_value")
        ),
        "5_prizes_won" to AnalyticsEvent(
            "5_prizes_won",
            6,
            emptySet()
        ),

        // Coins Purchases
        "exp_not_enough_coins_pop" to AnalyticsEvent(
            "exp_not_enough_coins_pop",
            2,
            EventParams.commonParams() + setOf("user_id", "coins_balance", "package_price", "coins_amount")
        ),
        "user_choose_package" to AnalyticsEvent(
            "user_choose_package",
            2,
            EventParams.commonParams() + setOf(
                "user_id",
                "package_coins",
                "package_price",
                "currency",
                "package_position",
                "package_color"
            )
        ),
        "ecommerce_purchase" to AnalyticsEvent(
            "ecommerce_purchase",
            10,
            setOf(
                "user_id",
                "package_coins",
                "package_price",
                "currency",
                "package_position",
                "package_color",
                "payment_method",
                "count_of_purchases",
                "purchase_value",
                "package_id"
            )
        ),
        "exp_coupon_code_success" to AnalyticsEvent(
            "exp_coupon_code_success",
            2,
            EventParams.commonParams() + setOf(
                "coupon_type",
                "coupon_name",
                "discount_given",
                "user_id"
            )
        ),
        "exp_coupon_code_fail" to AnalyticsEvent(
            "exp_coupon_code_fail",
            2,
            EventParams.commonParams() + setOf(
                "coupon_name",
                "error_text",
                "user_id"
            )
        ),
        "user_click_continue_checkout" to AnalyticsEvent(
            "user_click_continue_checkout",
            2,
            EventParams.commonParams() + setOf(
                "coins_amount",
                "payment_method",
                "purchase_value",
                "count_of_purchases",
                "coins_balance",
                "user_id"
            )
        ),
        "user_click_confirm_purchase" to AnalyticsEvent(
            "user_click_confirm_purchase",
            2,
            EventParams.commonParams() + setOf(
                "coins_amount",
                "purchase_value",
                "count_of_purchases",
                "coins_balance",
                "user_id"
            )
        ),
        "time_start_gameplay" to AnalyticsEvent(
            "time_start_gameplay",
            2,
            EventParams.commonParams() + setOf(
                "user_id",
                "machine_id",
                "time_interval",
                "is_vip",
                "virtual_machine_id"
            )
        ),
        "time_user_in_queue" to AnalyticsEvent(
            "time_user_in_queue",
            2,
            EventParams.commonParams() + setOf(
                "user_id",
                "machine_id",
                "time_interval",
                "is_vip",
                "virtual_machine_id"
            )
        ),
        "exp_oops_went_wrong" to AnalyticsEvent(
            "exp_oops_went_wrong",
            2,
            EventParams.commonParams() + setOf(
                "user_id",
                "error_text",
                "screen"
            )
        ),
        "exp_low_connectivity_pop" to AnalyticsEvent(
            "exp_low_connectivity_pop",
            2,
            EventParams.commonParams() + setOf(
                "user_id"
            )
        ),
        "user_buy_on_not_enough_coins_dp_pop" to AnalyticsEvent(
            "user_buy_on_not_enough_coins_dp_pop",
            2,
            EventParams.commonParams() + setOf(
                "user_id",
                "coins_balance",
                "package_coins",
                "package_price",
                "machine_id",
                "prize_id",
                "virtual_machine_id"
            )
        ),

        "user_click_play_from_machine_info" to AnalyticsEvent(
            "user_click_play_from_machine_info",
            2,
            EventParams.commonParams() + EventParams.gameParams() + setOf("game_cost")
        ),
        "exp_machine_info_opened" to AnalyticsEvent(
            "exp_machine_info_opened",
            2,
            EventParams.machineParams()
        ),

        // Social Media Events
        "exp_social_won_game_pop" to AnalyticsEvent(
            "exp_social_won_game_pop",
            2,
            setOf(
                "user_id",
                "coins_amount",
                "machine_id",
                "prize_id",
                "is_vip",
                "game_cost",
                "virtual_machine_id"
            )
        ),
        "user_click_share_coins_machine_pop" to AnalyticsEvent(
            "user_click_share_coins_machine_pop",
            2,
            setOf(
                "user_id",
                "machine_id",
                "prize_id",
                "is_vip",
                "game_cost",
                "virtual_machine_id"
            )
        ),

        "exp_FTD" to AnalyticsEvent(
            "exp_FTD",
            2,
            setOf("user_id", "coins_amount", "package_price", "origin_screen")
        ),
        "exp_STD" to AnalyticsEvent(
            "exp_STD",
            2,
            setOf("user_id", "coins_amount", "package_price", "origin_screen")
        ),
        "ttd" to AnalyticsEvent(
            "ttd",
            6,
            setOf("user_id", "coins_amount", "package_price", "origin_screen")
        ),

        "exp_restricted_payment" to AnalyticsEvent(
            "exp_restricted_payment",
            2,
            setOf("user_id")
        ),

        "exp_level_achieved" to AnalyticsEvent(
            "exp_level_achieved",
            2,
            setOf("user_id", "level", "amount")
        ),
        "exp_user_level_up" to AnalyticsEvent(
            "exp_user_level_up",
            8,
            setOf(
                "user_tier",
                "user_xp",
                "user_id",
                "user_level",
                "coins_balance"
            )
        ),

        "exp_tier_achieved" to AnalyticsEvent(
            "exp_tier_achieved",
            2,
            setOf(
                "user_id",
                "Tier_reached",
                "coins_balance",
                "user_level",
                "user_xp"
            )
        ),

        "exp_tier_achieved_BRAZE_DUPLICATION_HACK" to AnalyticsEvent(
            "exp_tier_achieved",
            8,
            setOf(
                "user_id",
                "Tier_reached",
                "coins_balance",
                "user_level",
                "user_xp"
            )
        ),

        "user_dismiss_not_enough_coins_dp_pop" to AnalyticsEvent(
            "user_dismiss_not_enough_coins_dp_pop",
            10,
            setOf("user_id", "coins_balance")
        ),

        "af_3_prizes_won" to AnalyticsEvent(
            "af_3_prizes_won",
            4,
            emptySet()
        ),

        "exp_game_played" to AnalyticsEvent(
            "exp_game_played",
            8,
            setOf(
                "user_id",
                "user_xp",
                "user_level",
                "user_tier",
                "coins_balance",
                "result",
                "game_cost",
                "game_currency",
                "key_cost"
            )
        ),

        //Store
        "buycoins_machinescreen_click" to AnalyticsEvent(
            "buycoins_machinescreen_click",
            2,
            setOf("user_id")
        ),

        //Search
        "tap_search_button" to AnalyticsEvent(
            "tap_search_button",
            2,
            setOf()
        ),
        "search_term" to AnalyticsEvent(
            "search_term",
            2,
            setOf(
                "terms",
                "click",
            )
        ),
        //Purchase
        "inapp_purchase_cancel" to AnalyticsEvent(
            "inapp_purchase_cancel",
            2,
            setOf(
                "user_id",
                "package_coins",
                "package_price",
                "currency",
                "package_position",
                "package_color"
            )
        ),
        "inapp_purchase_interaction_error" to AnalyticsEvent(
            "inapp_purchase_failure",
            2,
            setOf("user_id")
        ),
        "inapp_purchase_failure" to AnalyticsEvent(
            "inapp_purchase_failure",
            2,
            setOf(
                "user_id",
                "package_coins",
                "package_price",
                "currency",
                "package_position",
                "package_color"
            )
        ),
        "user_click_free_ticket_bottom_bar" to AnalyticsEvent(
            "user_click_free_ticket_bottom_bar",
            2,
            setOf(
                "did_pay",
                "user_id",
                "available_free_rounds"
            )
        ),
        "user_click_play_free_round" to AnalyticsEvent(
            "user_click_play_free_round",
            2,
            setOf(
                "did_pay",
                "user_id",
                "free_play_type"
            )
        ),
        "user_click_play_upgrade" to AnalyticsEvent(
            "user_click_play_upgrade",
            2,
            setOf(
                "did_pay",
                "user_id"
            )
        ),
        "doesntmove_network_error" to AnalyticsEvent(
            "doesntmove_network_error",
            2,
            setOf(
                "machine_id",
                "action",
                "url",
                "refund_requested",
                "exception_group",
                "exception_message"
            )
        ),
        "user_open_leaderboard" to AnalyticsEvent(
            "user_open_leaderboard",
            2,
            setOf(
                "leaderboard_id",
                "campaign_id"
            )
        ),
        "exp_collection_opened" to AnalyticsEvent(
            "exp_collection_opened",
            2,
            setOf("user_tier")
        ),
        "tier_1_reached" to AnalyticsEvent(
            "tier_1_reached",
            6,
            emptySet()
        ),
        "tier_2_reached" to AnalyticsEvent(
            "tier_2_reached",
            6,
            emptySet()
        ),
        "tier_3_reached" to AnalyticsEvent(
            "tier_3_reached",
            6,
            emptySet()
        ),
        "af_purchase" to AnalyticsEvent(
            "af_purchase",
            4,
            setOf(
                "af_revenue",
                "af_content_id",
                "af_currency",
            )
        ),
        "one_game_completed" to AnalyticsEvent(
            "one_game_completed",
            4,
            emptySet()
        ),
        "af_complete_registration" to AnalyticsEvent(
            "af_complete_registration",
            4,
            setOf("af_registration_method")
        ),
        "tracked_network_call" to AnalyticsEvent(
            "tracked_network_call",
            2,
            setOf(
                "user_id",
                "network_call_event",
                "network_call_message"
            )
        ),
        "exp_user_maxed_win_on_VIPprize" to AnalyticsEvent(
            "exp_user_maxed_win_on_VIPprize",
            2,
            setOf(
                "user_id",
                "machine_id",
                "prize_id",
                "virtual_machine_id",
                "max_wins_per_prize"
            )
        ),
        "exp_user_maxed_win_on_Freeprize" to AnalyticsEvent(
            "exp_user_maxed_win_on_Freeprize",
            2,
            setOf(
                "user_id",
                "machine_id",
                "prize_id",
                "virtual_machine_id",
                "max_wins_per_prize"
            )
        ),
        "deposit_5" to AnalyticsEvent(
            "deposit_5",
            6,
            setOf()
        ),
        "af_initiated_checkout" to AnalyticsEvent(
            "af_initiated_checkout",
            4,
            setOf("user_id")
        ),
        "af_tutorial_completion" to AnalyticsEvent(
            "af_tutorial_completion",
            4,
            setOf("user_id")
        ),
        "af_achievement_unlocked" to AnalyticsEvent(
            "af_achievement_unlocked",
            4,
            emptySet()
        ),
        "af_level_achieved" to AnalyticsEvent(
            "af_level_achieved",
            4,
            emptySet()
        ),
        "af_add_to_cart" to AnalyticsEvent(
            "af_add_to_cart",
            4,
            emptySet()
        ),
        "af_add_to_wishlist" to AnalyticsEvent(
            "af_add_to_wishlist",
            4,
            emptySet()
        ),

        "exp_collect_prize_completed" to AnalyticsEvent(
            "exp_collect_prize_completed",
            8,
            setOf("user_id", "collection_id", "prize_id")
        ),

        "exp_daily_free_round_played" to AnalyticsEvent(
            "exp_daily_free_round_played",
            8,
            setOf("user_id")
        ),
        "debug_splash_screen_error" to AnalyticsEvent(
            "debug_splash_screen_error",
            2,
            setOf("error_text", "error_code")
        ),
        "user_left_app_while_in_game" to AnalyticsEvent(
            "user_left_app_while_in_game",
            2,
            setOf("user_id", "game_session_phase")
        ),
        "exp_tlpo_popup_shown" to AnalyticsEvent(
            "exp_tlpo_popup_shown",
            2,
            setOf("user_skill_tier", "segment", "itemID", "campaignID", "type")
        ),
        "exp_tlpo_purchase" to AnalyticsEvent(
            "exp_tlpo_purchase",
            2,
            setOf("type")
        ),
        "tlpo_purchased" to AnalyticsEvent(
            "tlpo_purchased",
            8,
            setOf("itemID")
        ),
        "exp_lobby_entered" to AnalyticsEvent(
            "exp_lobby_entered",
            8,
            setOf("user_tier", "coins_balance", "user_level", "user_xp", "user_id", "makeover_basket")
        ),
        "user_lobby_waiting_for_machine" to AnalyticsEvent(
            "user_lobby_waiting_for_machine",
            2,
            setOf("waiting_time")
        ),
        "RTSP_ERROR" to AnalyticsEvent(
            "RTSP_ERROR",
            2,
            setOf(
                "user_id",
                "machine_id",
                "url",
                "camera_position",
                "error",
                "error_text"
            )
        ),
        "NAVIGATION_ERROR" to AnalyticsEvent(
            "NAVIGATION_ERROR",
            2,
            setOf(
                "user_id",
                "error",
                "error_text"
            )
        ),
        "ooc_popup_click" to AnalyticsEvent(
            "ooc_popup_click",
            2,
            setOf(
                "user_id",
                "package_coins",
                "package_price",
                "currency",
                "source",
                "button"
            )
        ),
        "ooc_popup_impression" to AnalyticsEvent(
            "ooc_popup_impression",
            2,
            setOf(
                "user_id",
                "package_coins",
                "package_price",
                "currency",
                "source"
            )
        ),
        "sounds_toggle" to AnalyticsEvent(
            "sounds_toggle",
            2,
            setOf(
                "user_id",
                "timestamp",
                "sounds",
                "music"
            )
        ),
        "DEVELOPMENT_TIME_DIFF_TOO_BIG" to AnalyticsEvent(
            "DEVELOPMENT_TIME_DIFF_TOO_BIG",
            2,
            setOf("user_id", "TIME_DIFF")
        ),

        "store_shown" to AnalyticsEvent(
            "store_shown",
            2,
            setOf(
                "player_type",
                "subscription_type",
                "item_source"
            )
        ),

        "subscription" to AnalyticsEvent(
            "subscription",
            4,
            emptySet()
        ),

        "subscription_purchased" to AnalyticsEvent(
            "subscription_purchased",
            2,
            setOf(
                "user_id",
                "timestamp",
                "subscription_store_item"
            )
        ),

        "user_click_invite_friend_promotion" to AnalyticsEvent(
            "user_click_invite_friend_promotion",
            2,
            setOf("user_id", "sharing_channel")
        ),
        "recharge_keys" to AnalyticsEvent(
            "recharge_keys",
            8,
            setOf(
                "coin_amount",
                "keys_balance",
                "recharge_source",
            )
        ),

        "key_widget_click" to AnalyticsEvent(
            "key_widget_click",
            2,
            setOf(
                "keys_balance",
                "balance_full",
            )
        ),

        "key_recharge" to AnalyticsEvent(
            "key_recharge",
            2,
            setOf(
                "keys_balance",
                "balance_full",
                "amount",
                "recharge_source"
            )
        ),

        "finish_tutorial" to AnalyticsEvent(
            "finish_tutorial",
            2,
            emptySet()
        ),

        "out_of_key_imp" to AnalyticsEvent(
            "out_of_key_imp",
            2,
            setOf(
                "keys_offer",
                "keys_cost_coins",
                "keys_cost_reward_video",
            )
        ),

        "out_of_keys_click" to AnalyticsEvent(
            "out_of_keys_click",
            2,
            setOf(
                "keys_offer",
                "keys_cost_coins",
                "keys_cost_reward_video",
            )
        ),

        "watch_ad" to AnalyticsEvent(
            "watch_ad",
            4,
            emptySet()
        ),

        "iron_source_rewarded_video_error" to AnalyticsEvent(
            "iron_source_rewarded_video_error",
            2,
            setOf(
                "user_id",
                "video_source",
                "error_code",
                "error_description"
            )
        ),

        "golden_round_impression" to AnalyticsEvent(
            "golden_round_impression",
            2,
            setOf(
                "user_skill_tier",
                "coins_balance",
                "offer_price",
                "source"
            )
        ),
        "prize_delivery_purchase" to AnalyticsEvent(
            "prize_delivery_purchase",
            4,
            setOf(
                "user_id",
                "timestamp",
                "items_bought",
                "total_price_usd"
            )
        ),
        "ship_prize_with_fenvivia" to AnalyticsEvent(
            "ship_prize_with_fenvivia",
            8,
            setOf(
                "user_id",
                "timestamp",
                "items_bought",
                "total_price_usd"
            )
        ),
        "claim_with_fenvivia" to AnalyticsEvent(
            "claim_with_fenvivia",
            2,
            setOf(
                "user_id",
                "timestamp",
                "items_bought",
                "total_price_usd"
            )
        ),
        "claim_skin" to AnalyticsEvent(
            "claim_skin",
            8,
            setOf(
                "makeover_basket",
                "value",
                "type",
                "currency",
            )
        ),
        "daily_mission_completed" to AnalyticsEvent(
            "daily_mission_completed",
            8,
            setOf(
                "user_id",
                "timestamp",
                "mission_id",
            )
        ),
        "user_claimed_great_claw_stage" to AnalyticsEvent(
            "user_claimed_great_claw_stage",
            8,
            setOf("stage")
        ),
        "user_reached_great_claw_stage" to AnalyticsEvent(
            "user_reached_great_claw_stage",
            8,
            setOf("stage", "stages_remaining")
        ),
        "user_great_claw_impression" to AnalyticsEvent(
            "user_great_claw_impression",
            8,
            setOf("timestamp")
        ),
        "user_great_claw_timer_updated" to AnalyticsEvent(
            "user_great_claw_timer_updated",
            8,
            setOf("days", "hours")
        ),


        "delete_account_clicked" to AnalyticsEvent(
            "delete_account_clicked",
            2,
            setOf(
                "user_id",
                "timestamp",
            )
        ),

        "ooc_redirect_to_store" to AnalyticsEvent(
            "ooc_redirect_to_store",
            2,
            setOf(
                "user_id",
            )
        ),

        "purchase_success" to AnalyticsEvent(
            "purchase_success",
            8,
            setOf(
                "user_id",
                "purchase_type",
                "purchase_number_before",
            )
        ),

        "back_to_lobby_didnt_claim" to AnalyticsEvent(
            "back_to_lobby_didnt_claim",
            2,
            setOf(
                "user_id",
                "coins_balance",
                "level",
                "user_tier",
            )
        ),

        "max_balance_reached" to AnalyticsEvent(
            "max_balance_reached",
            2,
            setOf(
                "user_id",
                "coins_balance",
                "level",
                "user_tier",
            )
        ),
        "reward_calendar_impression" to AnalyticsEvent(
            "reward_calendar_impression",
            2,
            setOf(
                "user_id",
                "coins_balance",
                "level",
                "user_tier",
                "is_reward_available_to_claim",
                "max_day",
            )
        ),
        "popup_impression" to AnalyticsEvent(
            "popup_impression",
            2,
            setOf(
                "user_id",
                "coins_balance",
                "level",
                "user_tier",
                "timestamp",
                "popup_id",
            )
        ),
        "popup_click" to AnalyticsEvent(
            "popup_click",
            2,
            setOf(
                "user_id",
                "coins_balance",
                "level",
                "user_tier",
                "timestamp",
                "popup_id",
                "button",
            )
        ),
        "winners_offer_impression" to AnalyticsEvent(
            "winners_offer_impression",
            2,
            setOf(
                "user_id",
                "coins_balance",
                "level",
                "user_tier",
                "timestamp",
                "package_price",
                "currency",
                "prize_id"
            )
        ),
        "winners_offer_click" to AnalyticsEvent(
            "winners_offer_click",
            2,
            setOf(
                "user_id",
                "coins_balance",
                "level",
                "user_tier",
                "timestamp",
                "package_price",
                "currency",
                "button",
                "prize_id"
            )
        ),
        "norbevex_unlimited_offer_impression" to AnalyticsEvent(
            "norbevex_unlimited_offer_impression",
            2,
            setOf(
                "user_id",
                "coins_balance",
                "level",
                "user_tier",
                "timestamp",
                "package_price",
                "currency",
            )
        ),
        "norbevex_unlimited_offer_click" to AnalyticsEvent(
            "norbevex_unlimited_offer_click",
            2,
            setOf(
                "user_id",
                "coins_balance",
                "level",
                "user_tier",
                "timestamp",
                "package_price",
                "currency",
                "button"
            )
        ),
        "ad_watched" to AnalyticsEvent(
            "ad_watched",
            8,
            setOf(
                "user_id",
                "ad_id",
                "source"
            )
        ),

        "ad_reward_custom" to AnalyticsEvent(
            "ad_reward_custom",
            2,
            setOf(
                "source"
            )
        ),
        "store_item_buy_clicked" to AnalyticsEvent(
            "store_item_buy_clicked",
            2,
            setOf(
                "user_id",
                "package_id"
            )
        ),
        "free_play_balance_decreased" to AnalyticsEvent(
            "free_play_balance_decreased",
            8,
            setOf(
                "user_id"
            )
        ),
        "free_play_prize_lost" to AnalyticsEvent(
            "free_play_prize_lost",
            8,
            setOf(
                "user_id",
                "prize_id"
            )
        ),
        "free_play_prize_won" to AnalyticsEvent(
            "free_play_prize_won",
            8,
            setOf(
                "user_id",
                "prize_id"
            )
        ),


        "ad_impression" to AnalyticsEvent(
            "ad_impression",
            2,
            setOf(
                "ad_platform",
                "ad_unit_name",
                "ad_format",
                "ad_source",
                "value",
                "currency"
            )
        )
    )

    /**
     * Looks up a definition by map key, not by event name, so the match is exact and
     * case-sensitive. It returns null for any key that is not in `events`, including an event name
     * that is used only under a different key. For example,
     * "exp_tier_achieved_BRAZE_DUPLICATION_HACK" finds its entry, but "EXP_TIER_ACHIEVED" returns
     * null, so callers must handle the null result.
     */
    fun getEvent(eventName: String): AnalyticsEvent? {
        // Uses Map's `get` operator, which gives null on a miss instead of throwing. This keeps an
        // unknown key non-fatal, whereas `getValue` would raise NoSuchElementException.
        return events[eventName]
    }
}
