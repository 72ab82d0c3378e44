package yt.DeepHost.Custom_Design_ListView;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public final class ViewUtil
{
    private ViewUtil()
    {
    }

    public static void setImageURL(NetworkImageView p_holder, String p_url, Context p_ctx)
    {
        ImageLoader l_image_loader = Volley.getInstance(p_ctx).getImageLoader();

        // The explicit get() reports into the view with no placeholder or error image (0, 0); it
        // takes no null URL. Its container stays in the view's tag, so that a recycled view
        // cancels the earlier get() and no late answer shows another item's image.
        // setImageUrl then binds the view to the same loader.
        if(p_holder.getTag() instanceof ImageLoader.ImageContainer)
        {
            ((ImageLoader.ImageContainer) p_holder.getTag()).cancelRequest();
        }

        if(p_url != null)
        {
            p_holder.setTag(l_image_loader.get(p_url, ImageLoader.getImageListener(p_holder, 0, 0)));
        }

        p_holder.setImageUrl(p_url, l_image_loader);

        // Bounds adjustment is enabled only for a real URL, so a null URL keeps the view's
        // previous sizing.
        if(p_url != null)
        {
            p_holder.setAdjustViewBounds(true);
        }

        p_holder.requestLayout();
    }
}
