package calendaranimation

import common.SoundManager

/** The days-left counter rolls in. */
class DaysLeftAppearanceSound(soundManager: SoundManager) : CalendarSound(soundManager, SoundManager::playCalendarDayRollBell)
