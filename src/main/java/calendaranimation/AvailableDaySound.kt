package calendaranimation

import common.SoundManager

/** A day is ready to claim. */
class AvailableDaySound(soundManager: SoundManager) : CalendarSound(soundManager, SoundManager::playCalendarDayReadyForClaim)
