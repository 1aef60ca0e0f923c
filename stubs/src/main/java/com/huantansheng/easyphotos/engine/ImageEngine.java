// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served: the image loader type the app hands
// to createAlbum. The system picker draws its own thumbnails, so nothing is asked of it.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
