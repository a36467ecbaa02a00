package calendaranimation

import common.SoundManager

/** The calendar days appear. */
class DaysAppearanceSound(soundManager: SoundManager) : CalendarSound(soundManager, SoundManager::playCalendarIntroDaysAppearance)
