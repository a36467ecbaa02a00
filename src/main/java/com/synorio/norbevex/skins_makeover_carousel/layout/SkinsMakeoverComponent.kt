package com.synorio.norbevex.skins_makeover_carousel.layout

/** The skins makeover's component; app.image.source.ContentImageSource makes one when it loads. */
class SkinsMakeoverComponent
