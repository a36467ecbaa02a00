package carousel

/** The skins carousel's REST service, made by the rest client. */
interface CarouselApi
