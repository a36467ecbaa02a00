package calendaranimation

import common.SoundManager

/** A calendar day is claimed. */
class ClaimSound(soundManager: SoundManager) : CalendarSound(soundManager, SoundManager::playCalendarBubbleAndBell)
