/*
 * Holds the ordered drawable resource IDs for each frame-by-frame sequence of the machine view,
 * gathered in one singleton so every caller reads the same lists. In each list, position gives
 * frame order, and the drawable at a given index is that frame. Most lists are plain numbered runs
 * of resources. The golden main-button lists are built differently: a five-slot array is filled so
 * that two resting frames come before three pressed ones. Only integer IDs are stored here;
 * loading and decoding the images is left to whatever code takes them from these lists.
 */
package app.machineview.frames

import com.synorio.norbevex.R

/**
 * Kotlin creates this object once, on first access, and initializes every property in declaration
 * order at that moment, so the first read of any list builds all of them. Most properties are
 * mutable ArrayList instances shared by every caller. Adding, removing or reordering entries from
 * outside changes the sequence for every other user, so they are best treated as read-only.
 */
object MachineViewFrames {
    /**
     * Five frames for the down direction, with the base frame at index 0 and suffixes 01 to 04
     * after it. The up, left and right lists below keep the same five-frame shape, so an index
     * that is valid for one direction is valid for all four.
     */
    val downFrames = arrayListOf(
        R.drawable.machine_view_down_0,
        R.drawable.machine_view_down_01,
        R.drawable.machine_view_down_02,
        R.drawable.machine_view_down_03,
        R.drawable.machine_view_down_04
    )

    /**
     * Five up frames, with the suffix matching the index: index 3 is machine_view_up_03.
     */
    val upFrames = arrayListOf(
        R.drawable.machine_view_up_0,
        R.drawable.machine_view_up_01,
        R.drawable.machine_view_up_02,
        R.drawable.machine_view_up_03,
        R.drawable.machine_view_up_04
    )

    /**
     * Five left frames in the same order and length as the other direction lists.
     */
    val leftFrames = arrayListOf(
        R.drawable.machine_view_left_0,
        R.drawable.machine_view_left_01,
        R.drawable.machine_view_left_02,
        R.drawable.machine_view_left_03,
        R.drawable.machine_view_left_04
    )
    /**
     * Same length as the other three direction lists. Adding a frame to only one of them would
     * leave the four with different sizes, so an index valid in one could run past the end of
     * another.
     */
    val rightFrames = arrayListOf(
        R.drawable.machine_view_right_0,
        R.drawable.machine_view_right_01,
        R.drawable.machine_view_right_02,
        R.drawable.machine_view_right_03,
        R.drawable.machine_view_right_04
    )

    /**
     * Four frames, one fewer than the direction lists. The trailing comma after the last entry is
     * allowed by Kotlin and adds no element.
     */
    val playOnFrames = arrayListOf(
        R.drawable.machine_view_play_on_0,
        R.drawable.machine_view_play_on_01,
        R.drawable.machine_view_play_on_02,
        R.drawable.machine_view_play_on_03,
    )

    /**
     * Same four-frame length as playOnFrames, so one index walks both lists in step.
     */
    val playFrames = arrayListOf(
        R.drawable.machine_view_play_0,
        R.drawable.machine_view_play_01,
        R.drawable.machine_view_play_02,
        R.drawable.machine_view_play_03,
    )

    /**
     * Three frames numbered from 1 rather than 0, so each resource suffix is one more than its
     * list index: machine_view_buy_1 sits at index 0 and machine_view_buy_3 at index 2.
     */
    val buyFrames = arrayListOf(
        R.drawable.machine_view_buy_1,
        R.drawable.machine_view_buy_2,
        R.drawable.machine_view_buy_3,
    )

    /**
     * Private, so only code inside this object can read it. Like the buy list, its suffix is the
     * index plus one, so index 3 maps to machine_view_disabled_4.
     */
    private val disabledFrames = arrayListOf(
        R.drawable.machine_view_disabled_1,
        R.drawable.machine_view_disabled_2,
        R.drawable.machine_view_disabled_3,
        R.drawable.machine_view_disabled_4
    )

    /**
     * Private twenty-frame glow sequence that can only be read from inside this object; play order
     * follows list position.
     */
    private val buyGlowFrames = arrayListOf(
        R.drawable.machine_view_buy_glow_0,
        R.drawable.machine_view_buy_glow_01,
        R.drawable.machine_view_buy_glow_02,
        R.drawable.machine_view_buy_glow_03,
        R.drawable.machine_view_buy_glow_04,
        R.drawable.machine_view_buy_glow_05,
        R.drawable.machine_view_buy_glow_06,
        R.drawable.machine_view_buy_glow_07,
        R.drawable.machine_view_buy_glow_08,
        R.drawable.machine_view_buy_glow_10,
        R.drawable.machine_view_buy_glow_11,
        R.drawable.machine_view_buy_glow_12,
        R.drawable.machine_view_buy_glow_13,
        R.drawable.machine_view_buy_glow_14,
        R.drawable.machine_view_buy_glow_15,
        R.drawable.machine_view_buy_glow_16,
        R.drawable.machine_view_buy_glow_17,
        R.drawable.machine_view_buy_glow_18,
        R.drawable.machine_view_buy_glow_19,
        R.drawable.machine_view_buy_glow_20
    )

    /**
     * Three camera frames numbered from 1, so index 0 is machine_view_camera_1 and the last valid
     * index is 2.
     */
    val cameraFrames = arrayListOf(
        R.drawable.machine_view_camera_1,
        R.drawable.machine_view_camera_2,
        R.drawable.machine_view_camera_3,
    )

    /**
     * Thirty frames with suffixes 0 and 01 through 29, so the suffix equals the list index: index
     * 17 is machine_view_play_on_bubbles_17. A loop over it should be bounded by size, which is
     * 30, not by the highest suffix.
     */
    val playOnBubbleFrames = arrayListOf(
        R.drawable.machine_view_play_on_bubbles_0,
        R.drawable.machine_view_play_on_bubbles_01,
        R.drawable.machine_view_play_on_bubbles_02,
        R.drawable.machine_view_play_on_bubbles_03,
        R.drawable.machine_view_play_on_bubbles_04,
        R.drawable.machine_view_play_on_bubbles_05,
        R.drawable.machine_view_play_on_bubbles_06,
        R.drawable.machine_view_play_on_bubbles_07,
        R.drawable.machine_view_play_on_bubbles_08,
        R.drawable.machine_view_play_on_bubbles_09,
        R.drawable.machine_view_play_on_bubbles_10,
        R.drawable.machine_view_play_on_bubbles_11,
        R.drawable.machine_view_play_on_bubbles_12,
        R.drawable.machine_view_play_on_bubbles_13,
        R.drawable.machine_view_play_on_bubbles_14,
        R.drawable.machine_view_play_on_bubbles_15,
        R.drawable.machine_view_play_on_bubbles_16,
        R.drawable.machine_view_play_on_bubbles_17,
        R.drawable.machine_view_play_on_bubbles_18,
        R.drawable.machine_view_play_on_bubbles_19,
        R.drawable.machine_view_play_on_bubbles_20,
        R.drawable.machine_view_play_on_bubbles_21,
        R.drawable.machine_view_play_on_bubbles_22,
        R.drawable.machine_view_play_on_bubbles_23,
        R.drawable.machine_view_play_on_bubbles_24,
        R.drawable.machine_view_play_on_bubbles_25,
        R.drawable.machine_view_play_on_bubbles_26,
        R.drawable.machine_view_play_on_bubbles_27,
        R.drawable.machine_view_play_on_bubbles_28,
        R.drawable.machine_view_play_on_bubbles_29
    )

    /**
     * Unlike the other lists, this uses listOf, which returns a read-only List, so callers cannot
     * add or remove entries through this reference. It still holds 30 frames whose suffix equals
     * the index, matching playOnBubbleFrames one for one.
     */
    val playBubbleFrames = listOf(
        R.drawable.machine_view_play_bubble_0,
        R.drawable.machine_view_play_bubble_01,
        R.drawable.machine_view_play_bubble_02,
        R.drawable.machine_view_play_bubble_03,
        R.drawable.machine_view_play_bubble_04,
        R.drawable.machine_view_play_bubble_05,
        R.drawable.machine_view_play_bubble_06,
        R.drawable.machine_view_play_bubble_07,
        R.drawable.machine_view_play_bubble_08,
        R.drawable.machine_view_play_bubble_09,
        R.drawable.machine_view_play_bubble_10,
        R.drawable.machine_view_play_bubble_11,
        R.drawable.machine_view_play_bubble_12,
        R.drawable.machine_view_play_bubble_13,
        R.drawable.machine_view_play_bubble_14,
        R.drawable.machine_view_play_bubble_15,
        R.drawable.machine_view_play_bubble_16,
        R.drawable.machine_view_play_bubble_17,
        R.drawable.machine_view_play_bubble_18,
        R.drawable.machine_view_play_bubble_19,
        R.drawable.machine_view_play_bubble_20,
        R.drawable.machine_view_play_bubble_21,
        R.drawable.machine_view_play_bubble_22,
        R.drawable.machine_view_play_bubble_23,
        R.drawable.machine_view_play_bubble_24,
        R.drawable.machine_view_play_bubble_25,
        R.drawable.machine_view_play_bubble_26,
        R.drawable.machine_view_play_bubble_27,
        R.drawable.machine_view_play_bubble_28,
        R.drawable.machine_view_play_bubble_29,
    )

    /**
     * Built by creating a five-slot array of nullable Int, filling every slot inside also, then
     * spreading the array into arrayListOf, which copies the elements into a new list. Because the
     * array starts from arrayOfNulls, the list is typed ArrayList<Int?> even though no slot stays
     * null, so readers must handle the nullable type.
     */
    val goldenMainButtonFrames = arrayListOf(
        *arrayOfNulls<Int>(5)
            .also { frames ->
                val dummyFrame = R.drawable.machine_view_control_panel_main_button_skin_golden
                // Both drawables are read once into locals and then written into several slots, so
                // each slot in a group refers to the same resource ID.
                val pressedFrame = R.drawable.machine_view_control_panel_main_button_pressed_skin_golden

                // Slots 0 and 1 show the resting button and slots 2 to 4 the pressed one, so
                // stepping through all five indexes gives two resting frames followed by three
                // pressed ones. Every slot must be assigned, because a skipped slot would stay
                // null in the finished list.
                frames[0] = dummyFrame
                frames[1] = dummyFrame
                frames[2] = pressedFrame
                frames[3] = pressedFrame
                frames[4] = pressedFrame
            }
    )

    /**
     * Same two-resting, three-pressed layout as goldenMainButtonFrames, using the down variants of
     * both drawables and also typed with nullable Int.
     */
    val goldenMainButtonDownFrames = arrayListOf(
        *arrayOfNulls<Int>(5)
            .also { frames ->
                val dummyFrame = R.drawable.machine_view_control_panel_main_button_down_skin_golden
                val pressedFrame = R.drawable.machine_view_control_panel_main_button_down_pressed_skin_golden

                frames[0] = dummyFrame
                frames[1] = dummyFrame
                frames[2] = pressedFrame
                frames[3] = pressedFrame
                frames[4] = pressedFrame
            }
    )

    /**
     * Up variant with the same five-slot layout: indexes 0 and 1 resting, indexes 2 to 4 pressed.
     */
    val goldenMainButtonUpFrames = arrayListOf(
        *arrayOfNulls<Int>(5)
            .also { frames ->
                val dummyFrame = R.drawable.machine_view_control_panel_main_button_up_skin_golden
                val pressedFrame = R.drawable.machine_view_control_panel_main_button_up_pressed_skin_golden

                frames[0] = dummyFrame
                frames[1] = dummyFrame
                frames[2] = pressedFrame
                frames[3] = pressedFrame
                frames[4] = pressedFrame
            }
    )

    /**
     * Left variant. The pressed drawable's assignment wraps onto a second line only because of its
     * length; the slot layout is unchanged.
     */
    val goldenMainButtonLeftFrames = arrayListOf(
        *arrayOfNulls<Int>(5)
            .also { frames ->
                val dummyFrame = R.drawable.machine_view_control_panel_main_button_left_skin_golden
                val pressedFrame =
                    R.drawable.machine_view_control_panel_main_button_left_pressed_skin_golden

                frames[0] = dummyFrame
                frames[1] = dummyFrame
                frames[2] = pressedFrame
                frames[3] = pressedFrame
                frames[4] = pressedFrame
            }
    )

    /**
     * Right variant, completing the four direction buttons. All five golden button lists share the
     * same length and the same resting-to-pressed split at index 2.
     */
    val goldenMainButtonRightFrames = arrayListOf(
        *arrayOfNulls<Int>(5)
            .also { frames ->
                val dummyFrame = R.drawable.machine_view_control_panel_main_button_right_skin_golden
                val pressedFrame =
                    R.drawable.machine_view_control_panel_main_button_right_pressed_skin_golden

                frames[0] = dummyFrame
                frames[1] = dummyFrame
                frames[2] = pressedFrame
                frames[3] = pressedFrame
                frames[4] = pressedFrame
            }
    )

    /**
     * Private gloss sequence of 43 frames with suffixes 00 to 42, so the suffix equals the list
     * index and the last valid index is 42.
     */
    private val goldenMainButtonGlossyAnimFrames = arrayListOf(
        R.drawable.machine_view_control_panel_main_button_gloss_anim_00_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_01_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_02_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_03_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_04_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_05_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_06_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_07_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_08_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_09_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_10_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_11_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_12_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_13_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_14_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_15_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_16_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_17_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_18_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_19_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_20_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_21_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_22_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_23_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_24_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_25_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_26_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_27_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_28_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_29_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_30_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_31_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_32_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_33_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_34_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_35_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_36_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_37_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_38_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_39_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_40_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_41_skin_golden,
        R.drawable.machine_view_control_panel_main_button_gloss_anim_42_skin_golden,
    )

    /**
     * Eighty particle frames with suffixes 0 to 79 and no zero padding, so the suffix equals the
     * list index: index 45 holds golden_round_particles_45. At a size of 80, this is the longest
     * list in the object.
     */
    val bradeRaParticleFrames = arrayListOf(
        R.drawable.golden_round_particles_0,
        R.drawable.golden_round_particles_1,
        R.drawable.golden_round_particles_2,
        R.drawable.golden_round_particles_3,
        R.drawable.golden_round_particles_4,
        R.drawable.golden_round_particles_5,
        R.drawable.golden_round_particles_6,
        R.drawable.golden_round_particles_7,
        R.drawable.golden_round_particles_8,
        R.drawable.golden_round_particles_9,
        R.drawable.golden_round_particles_10,
        R.drawable.golden_round_particles_11,
        R.drawable.golden_round_particles_12,
        R.drawable.golden_round_particles_13,
        R.drawable.golden_round_particles_14,
        R.drawable.golden_round_particles_15,
        R.drawable.golden_round_particles_16,
        R.drawable.golden_round_particles_17,
        R.drawable.golden_round_particles_18,
        R.drawable.golden_round_particles_19,
        R.drawable.golden_round_particles_20,
        R.drawable.golden_round_particles_21,
        R.drawable.golden_round_particles_22,
        R.drawable.golden_round_particles_23,
        R.drawable.golden_round_particles_24,
        R.drawable.golden_round_particles_25,
        R.drawable.golden_round_particles_26,
        R.drawable.golden_round_particles_27,
        R.drawable.golden_round_particles_28,
        R.drawable.golden_round_particles_29,
        R.drawable.golden_round_particles_30,
        R.drawable.golden_round_particles_31,
        R.drawable.golden_round_particles_32,
        R.drawable.golden_round_particles_33,
        R.drawable.golden_round_particles_34,
        R.drawable.golden_round_particles_35,
        R.drawable.golden_round_particles_36,
        R.drawable.golden_round_particles_37,
        R.drawable.golden_round_particles_38,
        R.drawable.golden_round_particles_39,
        R.drawable.golden_round_particles_40,
        R.drawable.golden_round_particles_41,
        R.drawable.golden_round_particles_42,
        R.drawable.golden_round_particles_43,
        R.drawable.golden_round_particles_44,
        R.drawable.golden_round_particles_45,
        R.drawable.golden_round_particles_46,
        R.drawable.golden_round_particles_47,
        R.drawable.golden_round_particles_48,
        R.drawable.golden_round_particles_49,
        R.drawable.golden_round_particles_50,
        R.drawable.golden_round_particles_51,
        R.drawable.golden_round_particles_52,
        R.drawable.golden_round_particles_53,
        R.drawable.golden_round_particles_54,
        R.drawable.golden_round_particles_55,
        R.drawable.golden_round_particles_56,
        R.drawable.golden_round_particles_57,
        R.drawable.golden_round_particles_58,
        R.drawable.golden_round_particles_59,
        R.drawable.golden_round_particles_60,
        R.drawable.golden_round_particles_61,
        R.drawable.golden_round_particles_62,
        R.drawable.golden_round_particles_63,
        R.drawable.golden_round_particles_64,
        R.drawable.golden_round_particles_65,
        R.drawable.golden_round_particles_66,
        R.drawable.golden_round_particles_67,
        R.drawable.golden_round_particles_68,
        R.drawable.golden_round_particles_69,
        R.drawable.golden_round_particles_70,
        R.drawable.golden_round_particles_71,
        R.drawable.golden_round_particles_72,
        R.drawable.golden_round_particles_73,
        R.drawable.golden_round_particles_74,
        R.drawable.golden_round_particles_75,
        R.drawable.golden_round_particles_76,
        R.drawable.golden_round_particles_77,
        R.drawable.golden_round_particles_78,
        R.drawable.golden_round_particles_79,
    )

    /**
     * Three entries in which the pressed drawable appears twice, so index 0 is the normal button
     * and indexes 1 and 2 both show the pressed state. Over a full pass, the pressed look lasts
     * twice as long as the normal one.
     */
    val switchCameraButtonGoldFrames = arrayListOf(
        R.drawable.machine_view_switch_camera_button_gold,
        R.drawable.machine_view_switch_camera_button_pressed_gold,
        R.drawable.machine_view_switch_camera_button_pressed_gold,
    )

    /**
     * The coin frames are numbered 1 to 9; the control panel plays them when a coin goes in.
     */
    val coinFrames = arrayListOf(
        R.drawable.machine_view_coin_1,
        R.drawable.machine_view_coin_2,
        R.drawable.machine_view_coin_3,
        R.drawable.machine_view_coin_4,
        R.drawable.machine_view_coin_5,
        R.drawable.machine_view_coin_6,
        R.drawable.machine_view_coin_7,
        R.drawable.machine_view_coin_8,
        R.drawable.machine_view_coin_9,
    )

    /**
     * Private list of eleven chat box frames with suffixes 00 to 10, so the suffix equals the
     * index and the last valid index is 10.
     */
    private val chatFrames = arrayListOf(
        R.drawable.chat_box00,
        R.drawable.chat_box01,
        R.drawable.chat_box02,
        R.drawable.chat_box03,
        R.drawable.chat_box04,
        R.drawable.chat_box05,
        R.drawable.chat_box06,
        R.drawable.chat_box07,
        R.drawable.chat_box08,
        R.drawable.chat_box09,
        R.drawable.chat_box10,
    )
}
