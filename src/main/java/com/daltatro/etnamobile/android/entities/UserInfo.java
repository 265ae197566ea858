/*
 * Represents the signed-in user with names, contact fields and accounts, filled either by hand or
 * from the generated user and account models through convertFromModel. Accounts may arrive as full
 * objects or, in older data, as a list of bare ids. getAccounts turns the ids into Account objects
 * on its first call and keeps the result, after which the id list is not read again.
 */
package com.daltatro.etnamobile.android.entities;

import android.text.TextUtils;

import io.swagger.client.model.UserAccountModel;
import io.swagger.client.model.UserInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable {
    private List<Account> Accounts;
    /**
     * Read only by getAccounts, and only while Accounts is null.
     */
    @Deprecated
    private List<Integer> AccountIds;
    private int UserId;
    private String FirstName;
    private String LastName;
    private String Email;
    private String Login;

    public UserInfo() {
    }

    public UserInfo(int userId, String firstName, String lastName) {
        this();
        UserId = userId;
        FirstName = firstName;
        LastName = lastName;
    }

    public int getUserId() {
        return UserId;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getLogin() {
        return Login;
    }

    public void setLogin(String login) {
        Login = login;
    }

    public boolean isOldUser() {
        // TextUtils.isEmpty treats both null and "" as empty, so a user counts as old only when
        // both names are missing.
        return TextUtils.isEmpty(FirstName) && TextUtils.isEmpty(LastName);
    }

    public List<Account> getAccounts() {
        // If both lists are null, the result is null. A set Accounts list, even an empty one,
        // always takes priority over the ids.
        if (Accounts == null && AccountIds != null) {
            Accounts = new ArrayList<>();
            for (Integer accountId : AccountIds) {
                // Each id becomes an Account built from the id alone, with no other account data.
                Accounts.add(new Account(accountId.intValue()));
            }
        }
        return Accounts;
    }

    @Override
    public String toString() {
        // Prints only the id and the two names.
        return "UserInfo{" +
                "UserId=" + UserId +
                ", FirstName='" + FirstName + '\'' +
                ", LastName='" + LastName + '\'' +
                '}';
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    public void setAccounts(List<Account> accounts) {
        this.Accounts = accounts;
    }


    public static UserInfo convertFromModel(UserInfoModel model, List<UserAccountModel> accountModels) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(model.getUserId());
        userInfo.setFirstName(model.getFirstName());
        userInfo.setLastName(model.getLastName());
        userInfo.setEmail(model.getEmail());
        userInfo.setLogin(model.getLogin());
        // The account list is converted separately; a null accountModels list makes the loop throw
        // a NullPointerException.
        userInfo.setAccounts(convertAccountsFromModel(accountModels));

        return userInfo;
    }

    private static List<Account> convertAccountsFromModel(List<UserAccountModel> accountModels) {
        List<Account> accounts = new ArrayList<>();
        for(UserAccountModel accountModel : accountModels){
            accounts.add(Account.convertAccountFromModel(accountModel));
        }
        return accounts;
    }
}
