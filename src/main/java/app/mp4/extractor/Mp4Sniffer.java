/*
 * Walks the atom headers at the start of an MP4 input through the input's peek calls to decide
 * whether the file type is accepted and whether the file is fragmented. sniff scans a search
 * window, widens it on a moov atom, and passes ftyp brands to isSupportedBrand. Malformed or
 * unsupported input gives a DeviceIdentity. If no accepted brand or mdat is seen, the result is
 * NoDeclaredBrand; otherwise it is an Mp4FileType or null.
 */
package app.mp4.extractor;

import app.ad.LongComparisons;
import app.ad.MraidBridge;
import app.deviceid.DeviceIdentity;

import util.MetadataBuffer;

import com.google.common.primitives.ImmutableIntArray;

public abstract class Mp4Sniffer {
    public static final int BRAND_HEIC = 1751476579;
    public static final int BRAND_QUICKTIME = 1903435808;

    public static final int[] supportedBrands = {
            // isom, iso2, iso3, iso4, iso5, iso6, iso9
            1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
            // avc1, hvc1, hev1, av01, mp41, mp42
            1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938,
            // 3g2a, 3g2b, 3gr6, 3gs6, 3ge6, 3gg6
            862401121, 862401122, 862417462, 862417718, 862414134, 862414646,
            // "M4V ", "M4A ", "f4v ", kddi, M4VP, "qt  ", MSNV, dby1, isml, piff
            1295275552, 1295270176, 1714714144, 1801741417, 1295275600, BRAND_QUICKTIME, 1297305174,
            1684175153, 1769172332, 1885955686
    };

    /**
     * A brand passes if its top three bytes match one fixed prefix, if it equals BRAND_HEIC while
     * HEIC is supported, or if a linear scan finds it in supportedBrands.
     */
    public static boolean isSupportedBrand(int brand, boolean isHeicMediaSupported) {
        if (brand >>> 8 == 3368816) {
            return true;
        }
        if (brand == 1751476579 && isHeicMediaSupported) {
            return true;
        }
        for (int supportedBrand : supportedBrands) {
            if (supportedBrand == brand) {
                return true;
            }
        }
        return false;
    }

    public static MraidBridge sniff(LongComparisons input, boolean isFragmentedMp4Enabled, boolean isHeicMediaSupported) {
        long fileLength = input.getLength();
        // The window is 4096 bytes unless the input is known to be shorter: a length of 1000 gives
        // 1000, while -1 (unknown) or 10000 gives 4096.
        int bytesToSearch = (int) ((fileLength == -1 || fileLength > 4096) ? 4096L : fileLength);
        MetadataBuffer atomHeader = new MetadataBuffer(64);
        int searchPosition = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented = false;
        while (searchPosition < bytesToSearch) {
            atomHeader.reserve(8);
            if (!input.peekFully(atomHeader.data, 0, 8, true)) {
                break;
            }
            long atomSize = atomHeader.readUnsignedInt();
            int atomType = atomHeader.readInt();
            int headerSize;
            // A size field of 1 means the real size is a 64-bit value after the type, so the
            // header is 16 bytes.
            if (atomSize == 1L) {
                // 64-bit atom size follows the type
                input.peekFully(atomHeader.data, 8, 8);
                headerSize = 16;
                atomHeader.setLimit(16);
                atomSize = atomHeader.readLong();
            } else {
                if (atomSize == 0L) {
                    // Atom extends to the end of the input
                    long endOfFile = input.getLength();
                    if (endOfFile != -1L) {
                        // The peek position is already past the 8-byte header, so the remaining
                        // length plus 8 is the whole atom. With an unknown length the size stays 0
                        // and is rejected below.
                        atomSize = endOfFile - input.getPeekPosition() + 8;
                    }
                }
                headerSize = 8;
            }
            if (atomSize < headerSize) {
                return new DeviceIdentity(3);
            }
            searchPosition += headerSize;
            // "moov": widen the search so a nested "mvex" is not missed
            if (atomType == 1836019574) {
                // Adds the moov size to the window and clamps it to the file length: 4096 + 20000
                // becomes 15000 for a 15000-byte file. The continue skips the body skip, so the
                // children are read as the next atoms.
                bytesToSearch += (int) atomSize;
                if (fileLength != -1L && bytesToSearch > fileLength) {
                    bytesToSearch = (int) fileLength;
                }
                continue;
            }
            // "moof" or "mvex": the file is fragmented
            if (atomType == 1836019558 || atomType == 1836475768) {
                isFragmented = true;
                break;
            }
            // "mdat"
            if (atomType == 1835295092) {
                foundGoodFileType = true;
            }
            // Stops once this atom's body would reach the window's end, as with searchPosition 8,
            // size 5000 and header 8 against a 4096 window. mdat is recorded before this check, so
            // a large mdat still counts.
            if (searchPosition + atomSize - headerSize >= bytesToSearch) {
                break;
            }
            int atomDataSize = (int) (atomSize - headerSize);
            searchPosition += atomDataSize;
            // "ftyp": check the major and compatible brands
            if (atomType == 1718909296) {
                if (atomDataSize < 8) {
                    return new DeviceIdentity(3);
                }
                atomHeader.reserve(atomDataSize);
                input.peekFully(atomHeader.data, 0, atomDataSize);
                if (isSupportedBrand(atomHeader.readInt(), isHeicMediaSupported)) {
                    foundGoodFileType = true;
                }
                // Skips the minor version; the rest is read as 4-byte compatible brands, and a
                // trailing partial brand is ignored.
                atomHeader.skipBytes(4);
                int compatibleBrandCount = atomHeader.bytesLeft() / 4;
                int[] compatibleBrands;
                // Compatible brands are read only when neither the major brand nor an earlier mdat
                // settled the type, and reading stops at the first accepted brand.
                if (!foundGoodFileType && compatibleBrandCount > 0) {
                    compatibleBrands = new int[compatibleBrandCount];
                    for (int i = 0; i < compatibleBrandCount; i++) {
                        if (isSupportedBrand(compatibleBrands[i] = atomHeader.readInt(), isHeicMediaSupported)) {
                            foundGoodFileType = true;
                            break;
                        }
                    }
                } else {
                    compatibleBrands = null;
                }
                if (!foundGoodFileType) {
                    DeviceIdentity failure = new DeviceIdentity(4);
                    if (compatibleBrands != null) {
                        ImmutableIntArray.copyOf(compatibleBrands);
                    } else {
                        ImmutableIntArray.of();
                    }
                    return failure;
                }
            } else if (atomDataSize != 0) {
                input.advancePeekPosition(atomDataSize);
            }
        }
        if (!foundGoodFileType) {
            return NoDeclaredBrand.INSTANCE;
        }
        // A marker is returned only when fragmentation differs from what the caller enabled; null
        // means the two agree.
        if (isFragmentedMp4Enabled != isFragmented) {
            return isFragmented ? Mp4FileType.FILE_FRAGMENTED : Mp4FileType.FILE_NOT_FRAGMENTED;
        }
        return null;
    }
}
