// Stand-in for Firebase Remote Config's config container: the entries DispatchCallback kind 6 reads.
package configcache;

import org.json.JSONArray;

public class Result {
    public JSONArray entries;
}
