package carouselanalytics

import carousel.CarouselInteractor
import smartlookimpl.SmartLookTracker

/** Reports the carousel's events through the session-recording tracker. */
class CarouselTracker(val smartLookTracker: SmartLookTracker, val carouselInteractor: CarouselInteractor)
