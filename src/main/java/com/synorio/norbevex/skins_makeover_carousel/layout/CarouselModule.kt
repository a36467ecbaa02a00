package com.synorio.norbevex.skins_makeover_carousel.layout

/**
 * The app component's module for the skins carousel; its provide methods are in FactoryMethods
 * and ProvisionMethods, so it holds no state of its own.
 */
class CarouselModule
