package com.synorio.norbevex.skins_makeover_carousel.layout

/**
 * The app component's module for the skins makeover; its provide methods are in FactoryMethods.
 * The application passes 0 for [flags].
 */
class MakeoverModule(val flags: Int)
