/*
 * Wraps the activity_pri layout, whose root is itself the WebView, so the binding's rootView and
 * webView refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final WebView rootView;

    public final WebView webView;

    public WebViewBinding(WebView rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pri, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does no ID lookups: a null root throws at once, and a root that is not a WebView fails the
     * cast below with ClassCastException.
     */
    public static WebViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        WebView webView = (WebView) rootView;

        // Passes the same instance twice, so code may use either field.
        return new WebViewBinding((WebView) rootView, webView);
    }
}
