// Stand-in for a Pangle SDK internal under its minified name (not served): the data source that the
// app's merged classes hand to a video player.
package com.bykv.vk.openvk.xHC.xHC.xHC.wD;

public class IIIIIHI_2 {
}
