package calendaranimation

import common.SoundManager

/** The calendar appears: its intro noise. */
class AppearanceSound(soundManager: SoundManager) : CalendarSound(soundManager, SoundManager::playCalendarIntroNoise)
