// Stand-in for a Pangle SDK internal (not served): the data source that the
// app's merged classes hand to a video player.
package com.bykv.vk.openvk.xHC.xHC.xHC.wD;

public class VideoDataSource {
}
