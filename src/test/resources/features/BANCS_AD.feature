Feature: BaNCS login checked against the directory

  Scenario: A known user with its password is signed in
    Given Read the input data for the "BANCS" Application to verify "AD_Authenticate"
      | TestData | TC_AD_01 |
    And Enter the username and password
    And Verify the login by clicking on login button

  Scenario: A wrong password is refused
    Given Read the input data for the "BANCS" Application to verify "AD_Authenticate"
      | TestData | TC_AD_02 |
    And Enter the username and password
    And Verify the login by clicking on login button
