/*
 * Cast target for the generated component; injectUserVideos runs on first attach.
 */
package ui.uservideos.binding;

public interface UserVideosInjector {
    void injectUserVideos();
}
