/*
 * Turns the "list" array inside a response's "data" map into BankInfo2 entries appended to files.
 * A missing or wrongly typed "data" or "list" leaves files empty, never null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class FileListResponse extends BaseResponse2 implements Serializable
{
    public ArrayList<BankInfo2> files = new ArrayList<BankInfo2>();


    /**
     * Maps the item's key, name, title and dir entries onto bankName, bankCode, url and logo, in
     * that order. Each value is cast to String, so a non-string value throws ClassCastException.
     */
    private BankInfo2 parseFile(HashMap<String,Object> field)
    {
        BankInfo2 r = new BankInfo2();
        r.bankName = (String)field.get("key");
        r.bankCode = (String)field.get("name");
        r.url = (String)field.get("title");
        r.logo = (String)field.get("dir");
        return r;
    }

    @Override
    protected void handleData(HashMap<String,Object> root)
    {
        if (root.containsKey("data") && root.get("data") instanceof HashMap) {
            HashMap<String, Object> data = (HashMap<String, Object>) root.get("data");
            if( data != null && data.size() >= 1 ) {
                if( data.containsKey("list") && data.get("list") instanceof ArrayList ) {
                    ArrayList<Object> rows = (ArrayList<Object>) data.get("list");
                    for (int i = 0; i < rows.size(); i++) {
                        BankInfo2 r = parseFile((HashMap<String, Object>) rows.get(i));
                        if (r != null)
                            files.add(r);
                    }
                }
            }
        }
    }
}
