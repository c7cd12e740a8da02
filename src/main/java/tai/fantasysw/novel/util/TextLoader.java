/*
 * Reads a text asset under the wenan folder into a list of display lines and supplies a fixed list
 * of category labels. loadLines drops lines shorter than five characters and trims a numbered
 * prefix. Any read error stops the loop and returns whatever lines were collected so far.
 */
package tai.fantasysw.novel.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import tai.fantasysw.novel.App;

public class TextLoader {
    public static ArrayList<String> loadLines(String filePath){
        ArrayList<String> lines = new ArrayList<>();   //存放文章的arraylist
        // The path is relative to the wenan asset folder, so filePath "aiqing.txt" opens
        // wenan/aiqing.txt.
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader( App.getContext().getAssets().open("wenan/"+filePath) ))) {
            String line="";


            while((line = bufReader.readLine()) != null) {

                // Length counts chars, so "abcd" is skipped and "abcde" is kept.
                if(!line.isEmpty() && line.length()>=5) {//跳过空行和过短的行
                    // Keeps only the text between the first and second dot, e.g. "1.床前明月光" gives
                    // "床前明月光", and a line ending in its only dot gives "".
                    if(line.contains(".")){//判断是否包含.  用于去除.
                        String[] split = line.split("\\.", -1);
                        line = split[1];
                    }
                    // A line without a dot is stored unchanged.
                    lines.add(line); //存入ArrayList中
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return lines;
    }

    /**
     * Builds a new list of nine fixed labels on each call.
     */
    public static List<String> getCategories() {
        List<String> categories = new ArrayList<>();
        categories.add("全部");
        categories.add("武侠");
        categories.add("修仙");
        categories.add("谍战");
        categories.add("科幻");
        categories.add("历史");
        categories.add("青春");
        categories.add("娱乐圈小说");
        categories.add("玄幻");
        return categories;
    }
}
