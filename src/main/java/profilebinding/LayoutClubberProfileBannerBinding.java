/*
 * Holds the views of the club member banner layout. inflate builds the view tree, adds it to a
 * parent when asked, and hands it to bind. bind looks up the banner text view and wraps it
 * together with the root in a new binding.
 */
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.R;

/**
 * Club member banner of the profile. Views are found by id in bind().
 */
public final class LayoutClubberProfileBannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView clubberBannerText;

    private LayoutClubberProfileBannerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView clubberBannerText) {
        this.rootView = rootView;
        this.clubberBannerText = clubberBannerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClubberProfileBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached but against the parent, so the parent still supplies
        // layout params. It is added only when attachToParent is true and a parent exists.
        View root = inflater.inflate(R.layout.layout_clubber_profile_banner, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClubberProfileBannerBinding bind(@NonNull View rootView) {
        AppCompatTextView clubberBannerText = rootView.findViewById(R.id.clubber_banner_text);
        if (clubberBannerText == null) {
            // A layout without the banner text fails here, with the resource name of the missing
            // id, rather than leaving a null field behind.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.clubber_banner_text));
        }
        // The cast assumes the layout root is a FrameLayout; any other root type throws
        // ClassCastException here.
        return new LayoutClubberProfileBannerBinding((FrameLayout) rootView, clubberBannerText);
    }
}
