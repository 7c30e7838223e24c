/*
 * Holds a user's account and profile fields, with a getter and setter for each. Every string
 * setter except setUnionid trims surrounding whitespace and passes null through unchanged, so a
 * value read back can differ from the one set. The Integer and Date fields start as null and may
 * stay null, while newuser is a primitive int that starts at 0. No field is checked or converted
 * beyond that trimming, so age, for example, stays free text.
 */
package com.fenretor.yygo.bean;

import java.util.Date;

public class UserLoginInfo {

	/**
	 * Integer rather than int, so an unset id reads null, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer id;

	private String unionid;

	private String nickname;

	private String sex;

	private String username;

	private String tel;

     /**
      * Unlike the other string setters, setUnionid keeps surrounding whitespace.
      */
     public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	private String email;

    private String qq;

    private String address;

    private String photo;

    private String password;

    private String truename;

    private String age;

    private String userbusiness;

    private String usermarque;

    private String usercompany;

    private String userprofession;

    private String usermotto;

    private Integer usertype;

    private Date createTime;

    private Date lastLoginTime;
    
    /**
     * Primitive, so it reads 0 until set, unlike the Integer fields, which read null.
     */
    private int newuser;
	private Integer loginCount;

	public int getNewuser() {
		return newuser;
	}

	public void setNewuser(int i) {
		newuser = i;
	}
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        // Example: " Bob " is stored as "Bob", an all-space value becomes "", and null stays null.
        this.nickname = nickname == null ? null : nickname.trim();
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex == null ? null : sex.trim();
    }

    public String getUsername() {
        return username;
    }

    /**
     * Trimmed like nickname, so " alice" and "alice" end up the same.
     */
    public void setUsername(String username) {
        this.username = username == null ? null : username.trim();
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel == null ? null : tel.trim();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email == null ? null : email.trim();
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq == null ? null : qq.trim();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? null : address.trim();
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo == null ? null : photo.trim();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // The password is trimmed like the other strings, so leading or trailing spaces are lost.
        this.password = password == null ? null : password.trim();
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename == null ? null : truename.trim();
    }

    public String getAge() {
        return age;
    }

    /**
     * Age is held as text and only trimmed; nothing checks that it is numeric.
     */
    public void setAge(String age) {
        this.age = age == null ? null : age.trim();
    }

    public String getUserbusiness() {
        return userbusiness;
    }

    public void setUserbusiness(String userbusiness) {
        this.userbusiness = userbusiness == null ? null : userbusiness.trim();
    }

    public String getUsermarque() {
        return usermarque;
    }

    public void setUsermarque(String usermarque) {
        this.usermarque = usermarque == null ? null : usermarque.trim();
    }

    public String getUsercompany() {
        return usercompany;
    }

    public void setUsercompany(String usercompany) {
        this.usercompany = usercompany == null ? null : usercompany.trim();
    }

    public String getUserprofession() {
        return userprofession;
    }

    public void setUserprofession(String userprofession) {
        this.userprofession = userprofession == null ? null : userprofession.trim();
    }

    public String getUsermotto() {
        return usermotto;
    }

    public void setUsermotto(String usermotto) {
        this.usermotto = usermotto == null ? null : usermotto.trim();
    }

    public Integer getUsertype() {
        return usertype;
    }

    /**
     * Stores the Integer as given, so null is allowed.
     */
    public void setUsertype(Integer usertype) {
        this.usertype = usertype;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date object, so changing that object later also changes this field.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Date lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

	public Integer getLoginCount() {
		return loginCount;
	}

	/**
	 * Stored as given; nothing in this class increments the count.
	 */
	public void setLoginCount(Integer loginCount) {
		this.loginCount = loginCount;
	}
}
