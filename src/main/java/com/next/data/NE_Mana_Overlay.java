/*
 * Builds a fixed catalogue of overlay choices as NE_Photo entries, each pairing a thumbnail JPEG
 * with an overlay PNG from the app's bundled assets, and returns them as an ordered list. One
 * static method assembles everything in a single pass, with no shared state. It adds a first entry
 * that points only at one image under the pic folder, then a group built from full asset URIs plus
 * a true flag, then a long run built from slash-led relative names plus the folder name. Insertion
 * order is the only ordering, so a caller working by list position sees exactly the sequence
 * written here.
 */
package com.next.data;

import com.next.bean.NE_Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and no instance state; the only member is the static getList, which can be called
 * without creating an instance.
 */
public class NE_Mana_Overlay {

    //dataSource
    public static List<NE_Photo> getList() {
        // A new ArrayList is made on every call, so each caller gets its own list. Adding,
        // removing or reordering items in one returned list does not change what the next call
        // returns, and every call creates all the NE_Photo objects again.
        List<NE_Photo> listItem = new ArrayList<NE_Photo>();

        // The folder name is used in two ways below: spliced into the two URI prefixes for the
        // first paired group, and passed as its own argument for the later groups. Renaming the
        // asset folder only needs this value changed, as long as both forms keep pointing at the
        // same directory.
        String folder = "OverlayN";
        String pathThumb = "file:///android_asset/" + folder + "/Thumb/";
        // Prefix for the full overlay images: the same folder without the Thumb part. Thumbnails
        // and overlays therefore sit in sibling locations, and each pair below uses one of each.
        String pathOverlay = "file:///android_asset/" + folder + "/";


        // Position 0 is the only entry built with the one-argument constructor, and its path is a
        // full asset URI under the pic folder rather than OverlayN, so it has no separate overlay
        // image. Any code that treats the first index specially depends on this entry staying
        // first.
        listItem.add(new NE_Photo("file:///android_asset/pic/clearuse.png"));
        // Each entry in this run passes a complete thumbnail URI, a complete overlay URI and true,
        // using the three-argument form whose last parameter is a boolean. Thumbnail and overlay
        // share the same leading name (904 here) but have different suffixes and extensions, so
        // when adding a pair both names must be copied exactly as the files are stored in the
        // assets.
        listItem.add(new NE_Photo(pathThumb + "904_zpsnr1pyyan.jpg", pathOverlay + "904_zpsdykwtn6n.png", true));
        listItem.add(new NE_Photo(pathThumb + "bg1b_zps6wguii9x.jpg", pathOverlay + "bg1b_zpspvc0qoau.png", true));
        listItem.add(new NE_Photo(pathThumb + "bg3_zpsswt6bb85.jpg", pathOverlay + "bg3_zpsdfdv8qw1.png", true));
        listItem.add(new NE_Photo(pathThumb + "bg4_zpsw0j2d4ph.jpg", pathOverlay + "bg4_zpsspjgnrqq.png", true));
        listItem.add(new NE_Photo(pathThumb + "bg7a_zpsqak9x9jc.jpg", pathOverlay + "bg7a_zpsoij0sj1b.png", true));
        listItem.add(new NE_Photo(pathThumb + "bg12_zpspexttdcc.jpg", pathOverlay + "bg12_zps2dppoobi.png", true));
        listItem.add(new NE_Photo(pathThumb + "bg15_zps8mrryb9g.jpg", pathOverlay + "bg15_zpsgwc6lkmb.png", true));
        listItem.add(new NE_Photo(pathThumb + "bg20_zpshcksphme.jpg", pathOverlay + "bg20_zpsv9hr0gdk.png", true));
        listItem.add(new NE_Photo(pathThumb + "bg21_zpsfildzzky.jpg", pathOverlay + "bg21_zpsnwgr2brn.png", true));
        listItem.add(new NE_Photo(pathThumb + "bg6_zpsacmytbwi.jpg", pathOverlay + "bg6_zps3ueoswea.png", true));
        listItem.add(new NE_Photo(pathThumb + "bg26_zpsjkewcvf5.jpg", pathOverlay + "bg26_zpsn1wdo8cc.png", true));
        listItem.add(new NE_Photo(pathThumb + "bg22_zpsahuiaoke.jpg", pathOverlay + "bg22_zpswbvls0ag.png", true));
        // Last of the 13 entries built with full URIs and the true flag; from the next line on,
        // the entries switch to a different constructor form.
        listItem.add(new NE_Photo(pathThumb + "bg7b_zps07dudre2.jpg", pathOverlay + "bg7b_zpsecoxhurj.png", true));
        // From here to the end, each entry uses the three-argument form whose last parameter is
        // the folder string, and the first two arguments are relative names that begin with a
        // slash: the thumbnail under /Thumb/ and the overlay at the folder's top level. These
        // paths carry no scheme or folder of their own, so they locate a file only when combined
        // with the folder argument. A new entry must follow one pattern or the other fully, not
        // mix the two.
        listItem.add(new NE_Photo("/Thumb/bg7c_zps22fjhwne.jpg", "/bg7c_zpsyuvwpmid.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg0_zpsioy7cumu.jpg", "/bg0_zpsek3haiw8.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg1a_zpscsiw10eb.jpg", "/bg1a_zpsf1j1063p.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg1_zpsqnvx9woi.jpg", "/bg1_zpsjcth1rhr.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg2_zpsdrs2yagu.jpg", "/bg2_zpskyhyux6a.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg5_zps5qukajpf.jpg", "/bg5_zpssjcujekp.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg7d_zps04irnsil.jpg", "/bg7d_zpspxmmghx8.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg7e_zps7lv2q5xp.jpg", "/bg7e_zps5oxbqcfe.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg7f1_zpscy5sdubn.jpg", "/bg7f1_zpsvu9uptqs.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg7f2_zps5dsobe11.jpg", "/bg7f2_zpsgfp6sebb.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg7f3_zpspzeelnjq.jpg", "/bg7f3_zpswvvu1wf2.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg7f4_zps0wmley8f.jpg", "/bg7f4_zpsycmy9quz.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg7f5_zpsiz5iuwih.jpg", "/bg7f5_zpsm5aarv1b.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg7f6_zpsbohqmmi6.jpg", "/bg7f6_zpsad5cxztx.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg7f7_zpsyfsxsvmu.jpg", "/bg7f7_zpsymw4kekl.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg7f8_zpslktexo4g.jpg", "/bg7f8_zpsyh4lmfcf.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg7f_zpssjtuk7ay.jpg", "/bg7f_zpsgsofv4fa.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg7_zpsokmd6ttr.jpg", "/bg7_zpsndpwb9g0.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg8_zpsjziy0rnw.jpg", "/bg8_zpsj5cxucaf.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg9_zpspf64ohpf.jpg", "/bg9_zpszhq1vriy.png", folder));

        // Blank lines between groups only make the runs easier to read; the list stays one flat
        // sequence with no sections.
        listItem.add(new NE_Photo("/Thumb/bg10_zpsk98pw0ac.jpg", "/bg10_zpse3ffjdmx.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg11_zpsronntsyb.jpg", "/bg11_zpsyxhhhg5s.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg13_zpsdqupmeje.jpg", "/bg13_zpsvpsv1e5r.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg14_zpsj5qwxcmz.jpg", "/bg14_zpsfn3ulsek.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg16_zpsephjdcfo.jpg", "/bg16_zps9wnzocc7.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg17_zpsmns6yhzq.jpg", "/bg17_zpsng7ssuwb.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg18_zps5zrnmzxf.jpg", "/bg18_zpsbnqplok0.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg19_zpsbhil6wiz.jpg", "/bg19_zps8vqddfgj.png", folder));

        listItem.add(new NE_Photo("/Thumb/bg23_zpslzzwoo19.jpg", "/bg23_zps2ew1jnhs.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg24_zpstvdwdzij.jpg", "/bg24_zpss3oev7kg.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg25_zpsmnytlv6k.jpg", "/bg25_zpslywpbtn4.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg27_zpscvhqunzb.jpg", "/bg27_zpsrusjn19t.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg28_zpsxedzwe3d.jpg", "/bg28_zpskbft7vvt.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg29_zpslijsqrpi.jpg", "/bg29_zpsh2bfkrsz.png", folder));

        listItem.add(new NE_Photo("/Thumb/bg30_zpswxp0ijeu.jpg", "/bg30_zpsovoac0qe.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg31_zpsmxaafwf3.jpg", "/bg31_zpswvgfuuci.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg32_zps3bzgqpph.jpg", "/bg32_zpsxyvor8bb.png", folder));
        // Numbering in the names jumps here, from bg32 to bg103, and the list follows the order
        // written rather than numeric order. An item's position therefore cannot be worked out
        // from its name.
        listItem.add(new NE_Photo("/Thumb/bg103_zpskuaclk64.jpg", "/bg103_zpsxdawu7ue.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg104_zpslbm1oiqc.jpg", "/bg104_zpssfi8yvrq.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg105_zpskijd50ct.jpg", "/bg105_zpsfll3yumd.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg108_zpsbpq4w8zm.jpg", "/bg108_zpsoy6ayeiy.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg132_zpsc2yj2tlh.jpg", "/bg132_zpsg2eiqjs0.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg134_zpselt7u9tc.jpg", "/bg134_zps7w3gxfzn.png", folder));
      
        listItem.add(new NE_Photo("/Thumb/bg136_zpswp6vbd2y.jpg", "/bg136_zpsvtxhgxri.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg137_zpsnffsiccq.jpg", "/bg137_zpsclzeepow.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg139_zpsnu9qq5oi.jpg", "/bg139_zps0pcljoit.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg141_zpsexwdxoao.jpg", "/bg141_zpsuv4whgyv.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg144_zpshbusddd3.jpg", "/bg144_zps8u71btua.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg145_zpsxqnbronm.jpg", "/bg145_zpsfzfxjfxr.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg146_zpsdxbqfxr7.jpg", "/bg146_zpsayowgb8h.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg149_zps29vyxsub.jpg", "/bg149_zpspmjjdntl.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg150_zpsdeeabsq6.jpg", "/bg150_zpslkuv5fqv.png", folder));

        listItem.add(new NE_Photo("/Thumb/bg151_zps1vabiix7.jpg", "/bg151_zpsxb4ih2yy.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg152_zpscevgq6yg.jpg", "/bg152_zps3wanexqv.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg153_zpsxgemhmcy.jpg", "/bg153_zpst4foipcf.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg158_zpsrbntrmbw.jpg", "/bg158_zpstqbxlwcp.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg160_zps1ug0qdzf.jpg", "/bg160_zpsureoz3og.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg161_zpsenlkfbwt.jpg", "/bg161_zps4o0h0jby.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg162_zpsoovna5ww.jpg", "/bg162_zpsjqookdnu.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg163_zpsiz53jwmf.jpg", "/bg163_zpsnr27ksop.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg165_zpsauuigwcm.jpg", "/bg165_zpsozzknb1q.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg168_zpsdguth9is.jpg", "/bg168_zpsi9bmi0lj.png", folder));

        listItem.add(new NE_Photo("/Thumb/bg169_zpswjdjibuz.jpg", "/bg169_zpslhvko7av.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg171_zpsvhmhregg.jpg", "/bg171_zpswutwiiu6.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg172_zps1o1hirkr.jpg", "/bg172_zpsxifdu69f.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg173_zps7sstuzok.jpg", "/bg173_zpsbtlri47c.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg174_zpsecvivpul.jpg", "/bg174_zpsypo4c0au.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg176_zpsdvfuafoq.jpg", "/bg176_zpsn85z80ud.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg177_zpsjnyh6bma.jpg", "/bg177_zpsaiz8qy9u.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg178_zpswkprqrjb.jpg", "/bg178_zps7uv845qt.png", folder));

        listItem.add(new NE_Photo("/Thumb/bg188_zpseoufpwo8.jpg", "/bg188_zpslf4nctbn.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg189_zpszw24apd0.jpg", "/bg189_zpssm5awf5h.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg190_zps9ymk4pku.jpg", "/bg190_zps7qrdvewf.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg193_zps43aeujpg.jpg", "/bg193_zpsiq5pqryu.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg194_zpsgxwhn4zr.jpg", "/bg194_zpsdpgprdas.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg196_zpspme5x5ur.jpg", "/bg196_zpswmouzc81.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg198_zpsh94vhs3w.jpg", "/bg198_zpsthygzojf.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg200_zpso9bjj0q8.jpg", "/bg200_zpsqdjkyd0u.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg201_zpsbt030ogm.jpg", "/bg201_zpssw5gotcw.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg204_zpsgb8i5asd.jpg", "/bg204_zpsqk8wzntl.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg205_zpsdy2bos5c.jpg", "/bg205_zpsbkd1pfri.png", folder));

        listItem.add(new NE_Photo("/Thumb/bg207_zpsaodhpjlx.jpg", "/bg207_zpszguj6wrp.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg208_zpsxj4aqflq.jpg", "/bg208_zpsdosxyigf.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg209_zpsswf4b0zw.jpg", "/bg209_zpsu7fbu4cc.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg210_zps1znuyyot.jpg", "/bg210_zpstcqfclez.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg211_zps5imsvbko.jpg", "/bg211_zpsntwevqdy.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg212_zps9wcly5tw.jpg", "/bg212_zpsxclgylos.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg213_zpsgui9ykdl.jpg", "/bg213_zpsynvweenu.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg214_zpspopiximq.jpg", "/bg214_zpsc3juyfrq.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg215_zpslypkefql.jpg", "/bg215_zpsi8sxvwgy.png", folder));
        listItem.add(new NE_Photo("/Thumb/bg217_zpsu7gqllyo.jpg", "/bg217_zps1y1oqxlq.png", folder));
       
        // The names in this run contain %20, the URI percent-encoding of a space, written as-is in
        // both the thumbnail and the overlay path. Whether it is read as a space depends on how
        // the path is used later, so new entries of this kind should keep the same encoding as
        // these.
        listItem.add(new NE_Photo("/Thumb/z%201_zpspwf9fsmt.jpg", "/z%201_zpskg3ey4vk.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%202_zpsz9uuycq9.jpg", "/z%202_zpsjttibq1r.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%203_zpsljgybu4s.jpg", "/z%203_zpsidkzpksb.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%204_zpscnktkb59.jpg", "/z%204_zpspvxggk2z.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%205_zpswq3uhmwe.jpg", "/z%205_zpsyd0hlo5y.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%207_zpszefifqey.jpg", "/z%207_zpsj1hq8yvg.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%208_zpsiannvpyj.jpg", "/z%208_zps4hv4m9bo.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2010_zps5zz3jq66.jpg", "/z%2010_zpsqlaugrcf.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2011_zpsnfdbjvpc.jpg", "/z%2011_zpswguluahm.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2012_zpsfu5auntd.jpg", "/z%2012_zpsgsqmethb.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2013_zpszdszo3un.jpg", "/z%2013_zps9up7f9tg.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2016_zpscsix9olc.jpg", "/z%2016_zpsmekqexcp.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2019_zpsptgrrzsh.jpg", "/z%2019_zpswj7sbott.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2020_zpskblaailo.jpg", "/z%2020_zps8sv1u3bs.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2021_zpsaljhgudu.jpg", "/z%2021_zpsiosiv4jg.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2022_zpsh1bxnhcx.jpg", "/z%2022_zpsfmfhwxss.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2023_zpsbtoitnmb.jpg", "/z%2023_zpsgg5cwyui.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2026_zpstinjfyjn.jpg", "/z%2026_zpsc18vhopm.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2027_zps5jxodgl2.jpg", "/z%2027_zpsqdjgsvmr.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2028_zpsbtwrrhsb.jpg", "/z%2028_zpsq0utug5w.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2030_zpsvh4qolh6.jpg", "/z%2030_zpso8jw17y0.png", folder));
        listItem.add(new NE_Photo("/Thumb/z%2033_zpsjetj6x3m.jpg", "/z%2033_zpsi0qhu9o1.png", folder));



        // Returns the list with the one-argument entry first, then the full-URI group, then the
        // folder-relative entries, in exactly the order added. The list is built from string
        // literals alone, without opening any asset, so a name that does not match a stored file
        // only shows up when that path is used.
        return listItem;

    }

}
