// Stand-in for the Mimopay payment SDK's listener, a billing service that no registry serves.
package com.mimopay;

import java.util.ArrayList;

public interface MimopayInterface {
    void onReturn(String info, ArrayList<String> params);
}
