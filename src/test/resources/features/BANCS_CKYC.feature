Feature: BaNCS Central KYC verification of new policy holders

  Scenario: Well-formed documents verify
    Given Login into the application as "User1"
    And Select "Business Partners" menu
    And Enter the KYC details
    And Verify the CKYC status in the Bancs application
      | TestData | TC_CKYC_VALID |
      | Status   | ValidData     |

  Scenario: Malformed documents fail
    Given Login into the application as "User1"
    And Select "Business Partners" menu
    And Enter the KYC details
    And Verify the CKYC status in the Bancs application
      | TestData | TC_CKYC_INVALID |
      | Status   | InvalidData     |
