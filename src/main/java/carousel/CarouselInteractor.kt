package carousel

import carouseldata.CarouselRepository

/** The carousel's use cases over its repository. */
class CarouselInteractor(val carouselRepository: CarouselRepository)
