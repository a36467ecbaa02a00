/*
 * Entry point through which a SkinsGallery view receives its injected dependencies.
 */
package skins.carousel.sound;

import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery;

public interface SkinsGalleryInjector {
    /** Injects the dependencies */
    void injectSkinsGallery(SkinsGallery view);
}
